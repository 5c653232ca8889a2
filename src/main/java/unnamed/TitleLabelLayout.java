/*
 * Inflates titlelabel into this LinearLayout and exposes its divider and label views as public
 * fields, so callers can change them directly; the activity argument is not used.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;

public final class TitleLabelLayout extends LinearLayout {

    public View divider;
    public TextView label;

    public TitleLabelLayout(BaseActivity baseactivity, Context context) {
        super(context);
        inflate(context, R.layout.titlelabel, this);
        divider = findViewById(R.id.title_divider);
        label = (TextView) findViewById(R.id.title_label);
    }
}

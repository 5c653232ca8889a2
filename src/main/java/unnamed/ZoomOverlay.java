/*
 * LinearLayout with only the inflation constructor, so it is created from XML. show makes it
 * VISIBLE, and hide makes it GONE so it takes no layout space while hidden.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The viewer's zoom buttons, shown over the picture while it is touched.
 */
public final class ZoomOverlay extends LinearLayout {
    public ZoomOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}

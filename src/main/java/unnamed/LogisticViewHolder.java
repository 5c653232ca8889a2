/*
 * Holds the four views of one logistics row so LogisticAdapter can rebind a recycled row without
 * looking them up again. The constructor argument is ignored.
 */
package unnamed;

import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.view.WeShopLogisticView;

public final class LogisticViewHolder {
    TextView extraText;
    TextView timeText;
    TextView contentText;
    RelativeLayout background;

    LogisticViewHolder(WeShopLogisticView weShopLogisticView) {
    }
}

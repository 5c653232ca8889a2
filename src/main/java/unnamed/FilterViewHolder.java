/*
 * Holds the label of one filter row for reuse. The constructor argument is not kept.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3313167.view.WeShopAroundView;

public final class FilterViewHolder {
    TextView label;

    public FilterViewHolder(WeShopAroundView weShopAroundView) {
    }
}

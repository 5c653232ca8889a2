/*
 * Holds the five views of one shop row, so AroundShopAdapter can rebind a recycled row without
 * finding them again. The constructor argument is not kept.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client3313167.component.RoundImageView;
import cn.ralrotra.client3313167.view.WeShopAroundView;

public final class AroundShopViewHolder {
    RoundImageView avatar;
    TextView discountText;
    TextView nameText;
    TextView hoursText;
    TextView addressText;

    public AroundShopViewHolder(WeShopAroundView weShopAroundView) {
    }
}

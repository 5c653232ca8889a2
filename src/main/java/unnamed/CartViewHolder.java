/*
 * A plain holder for the views of one cart row: an image, two layouts, an arrow image and text
 * fields for title, subtitle, price, stock, action, badge and count. The constructor argument is
 * not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.view.WeShopCartView;

public final class CartViewHolder {
    ImageView image;
    LinearLayout container;
    LinearLayout checkoutLayout;
    ImageView arrowImage;
    TextView titleText;
    TextView subtitleText;
    TextView priceText;
    TextView stockText;
    TextView actionText;
    TextView badgeText;
    TextView countText;

    CartViewHolder(WeShopCartView weShopCartView) {
    }
}

/*
 * Caches the icon and four text views of a coupon row, including expiry, so a list adapter can
 * rebind rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3313167.MyCouponActivity;

public final class CouponViewHolder {
    ImageView icon;

    TextView title;

    TextView subtitle;

    TextView badge;

    TextView expiry;
    
    CouponViewHolder(MyCouponActivity act) {
    }
}

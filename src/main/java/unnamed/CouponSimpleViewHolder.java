/*
 * Caches the icon, title and detail views of a simple coupon row so a recycled row is rebound
 * without lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3313167.MyCouponActivity;

public final class CouponSimpleViewHolder {
    ImageView icon;
    
    TextView title;
    
    TextView detail;
    
    CouponSimpleViewHolder(MyCouponActivity act) {
    }
}

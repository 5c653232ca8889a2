/*
 * Caches an icon and seven text views of one detailed coupon row so a recycled row is rebound
 * without new lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client3313167.MyCouponActivity;

public final class CouponDetailViewHolder {
    ImageView icon;

    TextView title;

    TextView subtitle;
    
    TextView badge;

    TextView info;

    TextView leftAction;	
    
    TextView rightAction;
    
    TextView extra;
    
    CouponDetailViewHolder(MyCouponActivity act) {
    }
}

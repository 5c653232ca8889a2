/*
 * Relays a tap to MyCouponActivity.showDrawDialog, passing the activity kept from construction so
 * the static helper knows which screen to act on.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.MyCouponActivity;

public final class CouponDrawClickListener implements View.OnClickListener {
    private MyCouponActivity activity;

    public CouponDrawClickListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        MyCouponActivity.showDrawDialog(activity);
    }
}

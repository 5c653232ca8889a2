/*
 * Click listener for one coupon row. On click it passes the adapter's activity and the coupon's
 * recordId to MyCouponActivity.onPrimaryAction, so each row needs its own instance.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.MyCouponActivity;

final class CouponPrimaryClickListener implements android.view.View.OnClickListener {

    CouponPrimaryClickListener(MyCouponListAdapter adapter, CouponData data)
    {
        owner = adapter;
        coupon = data;
    }

    public final void onClick(View view)
    {
        MyCouponActivity.onPrimaryAction(owner.activity, coupon.recordId);
    }

    private final MyCouponListAdapter owner;
    private final CouponData coupon;
}

/*
 * Per-row click listener that makes the same onPrimaryAction call as CouponPrimaryClickListener,
 * with the adapter's activity and the coupon's recordId, so one row needs one instance.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.MyCouponActivity;

final class CouponPrimaryShopClickListener implements android.view.View.OnClickListener {

    CouponPrimaryShopClickListener(MyCouponListAdapter adapter, CouponData data)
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

/*
 * Per-row click listener that makes the same onSecondaryAction call as
 * CouponSecondaryClickListener, with the adapter's activity and the coupon's recordId, so one row
 * needs one instance.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.MyCouponActivity;

final class CouponSecondaryShopClickListener implements android.view.View.OnClickListener {

    CouponSecondaryShopClickListener(MyCouponListAdapter adapter, CouponData data)
    {
        owner = adapter;
        coupon = data;
    }

    public final void onClick(View view)
    {
        MyCouponActivity.onSecondaryAction(owner.activity, coupon.recordId);
    }

    private final MyCouponListAdapter owner;
    private final CouponData coupon;
}

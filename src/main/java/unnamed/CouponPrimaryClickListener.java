package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.MyCouponActivity;

/**
 * Detail row left action: passes this coupon's recordId to the activity's primary action.
 */
final class CouponPrimaryClickListener implements android.view.View.OnClickListener {

    CouponPrimaryClickListener(CouponListAdapter2 c, CouponData data)
    {
        owner = c;
        coupon = data;
    }

    public final void onClick(View view)
    {
        MyCouponActivity.onPrimaryAction(owner.activity, coupon.recordId);
    }

    private final CouponListAdapter2 owner;
    private final CouponData coupon;
}

package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.MyCouponActivity;

/**
 * Detail row right action: passes this coupon's recordId to the activity's secondary action.
 */
final class CouponSecondaryClickListener implements android.view.View.OnClickListener
{

    CouponSecondaryClickListener(CouponListAdapter2 c, CouponData data)
    {
        owner = c;
        coupon = data;
    }

    public final void onClick(View view)
    {
        MyCouponActivity.onSecondaryAction(owner.activity, coupon.recordId);
    }

    private final CouponListAdapter2 owner;
    private final CouponData coupon;
}

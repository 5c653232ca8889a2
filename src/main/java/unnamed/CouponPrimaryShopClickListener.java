package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.MyCouponActivity;

/**
 * Left action for type 2 detail rows; it calls onPrimaryAction with the coupon's recordId.
 */
final class CouponPrimaryShopClickListener implements android.view.View.OnClickListener {

    CouponPrimaryShopClickListener(CouponListAdapter2 c, CouponData data)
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

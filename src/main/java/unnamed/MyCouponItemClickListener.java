/*
 * Registered on the coupon list. It reads the tapped coupon from the activity's list through the
 * static getCoupons accessor. Only when that coupon's action is non-null does it pass the action,
 * with the activity's context, to ActionNavigator.navigate. Taps on coupons without an action do
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3313167.MyCouponActivity;

/**
 * Opens the action of the tapped coupon, if it has one.
 */
public final class MyCouponItemClickListener implements AdapterView.OnItemClickListener {
	private MyCouponActivity activity;

	public MyCouponItemClickListener(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView parent, View view,
			int position, long id) {
		// List positions are one ahead of coupon indices, so position 1 maps to coupon 0.
		if (((CouponData) MyCouponActivity.getCoupons(activity).get(position - 1)).action != null)
			ActionNavigator.navigate(
					MyCouponActivity.getContext(activity),
					((CouponData) MyCouponActivity
							.getCoupons(activity).get(
									position - 1)).action,
					null);
	}
}

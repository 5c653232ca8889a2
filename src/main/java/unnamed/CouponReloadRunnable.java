package unnamed;

import cn.ralrotra.client3313167.MyCouponActivity;

/**
 * Reloads the coupon list on the activity.
 */
public final class CouponReloadRunnable implements Runnable {
	private MyCouponActivity activity;

	public CouponReloadRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyCouponActivity.loadCoupons(activity);
	}
}

/*
 * Posted by the coupon list's load-more path after the page counter has been advanced; run passes
 * the stored activity to MyCouponActivity.loadCoupons.
 */
package unnamed;

import cn.ralrotra.client3313167.MyCouponActivity;

/**
 * Reloads the coupon list on the activity.
 */
public final class CouponLoadMoreRunnable implements Runnable {
	private MyCouponActivity activity;

	public CouponLoadMoreRunnable(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		MyCouponActivity.loadCoupons(activity);
	}
}

/*
 * Posted by the paged loader when coupons exist; it asks the activity to refresh its list on the
 * UI thread.
 */
package unnamed;

import cn.ralrotra.client3313167.MyCouponActivity;

final class CouponListUpdateRunnable implements Runnable {
	private CouponPageLoader owner;

	CouponListUpdateRunnable(CouponPageLoader loader) {
		this.owner = loader;
	}

	public final void run() {
		MyCouponActivity.refreshList(this.owner.activity);
	}
}

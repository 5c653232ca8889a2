/*
 * Posted by the full-list loader when no coupons came back; on the UI thread it hides the list
 * view and shows the empty view.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.MyCouponActivity;

final class CouponEmptyRunnable implements Runnable {
	private CouponListLoader owner;

	CouponEmptyRunnable(CouponListLoader loader) {
		this.owner = loader;
	}

	public final void run() {
		MyCouponActivity.getListView(this.owner.activity)
				.setVisibility(View.GONE);
		MyCouponActivity.getEmptyView(this.owner.activity)
				.setVisibility(View.VISIBLE);
	}
}

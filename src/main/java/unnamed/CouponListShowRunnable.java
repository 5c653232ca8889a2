/*
 * On the UI thread, builds a new adapter over the coupons the loader stored on the activity, makes
 * the list visible and the empty view gone, and then attaches the adapter.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.MyCouponActivity;

final class CouponListShowRunnable implements Runnable {
	private CouponListLoader owner;

	CouponListShowRunnable(CouponListLoader loader) {
		this.owner = loader;
	}

	public final void run() {
		MyCouponListAdapter adapter = new MyCouponListAdapter(this.owner.activity,
				MyCouponActivity.getContext(this.owner.activity),
				MyCouponActivity.getCoupons(this.owner.activity));
		MyCouponActivity.getListView(this.owner.activity).setVisibility(View.VISIBLE);
		MyCouponActivity.getEmptyView(this.owner.activity).setVisibility(View.GONE);
		MyCouponActivity.getListView(this.owner.activity)
				.setAdapter(adapter);
	}
}

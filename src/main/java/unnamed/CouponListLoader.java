/*
 * Fetches the user's whole coupon list in the background, stores it on the activity, and posts
 * either the list-showing runnable or the empty-view runnable to the activity's handler. A failed
 * status or an exception only logs, posts nothing, and leaves the views as they were.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3313167.MyCouponActivity;

public final class CouponListLoader implements Runnable {
	final MyCouponActivity activity;

	public CouponListLoader(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			String url = AppConfig.getServerUrl(context, "")
					+ "/weshop/coupon/wsusercouponlist.json?ft=-2"
					+ AppConfig.getCommonParams(context);
			CouponListResult jsResult = new CouponListResult(HttpClient.request(
					context, url, 0, true, false));
			if (jsResult.status.success) {
				MyCouponActivity.setCoupons(this.activity, jsResult.coupons);

				// Reads the stored list back from the activity; a null list and a zero-size list
				// both lead to the empty view.
				if (MyCouponActivity.getCoupons(this.activity) != null
						&& MyCouponActivity.getCoupons(this.activity).size() > 0) {
					MyCouponActivity.getHandler(this.activity).post(
							new CouponListShowRunnable(this));
				} else {
					MyCouponActivity.getHandler(this.activity).post(
							new CouponEmptyRunnable(this));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

/*
 * Sends one coupon-draw request for the given key on a background thread, then posts a follow-up
 * to the activity's handler so that dialog and toast work runs there. A successful status posts
 * the success runnable, a failed status posts the failure runnable, and any exception posts an
 * inline runnable that shows the connection-failed string. Each of the three paths dismisses the
 * progress dialog.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.ralrotra.client3313167.MyCouponActivity;
import cn.ralrotra.client3313167.R;

public final class CouponDrawTask implements Runnable {
	final MyCouponActivity activity;
	private String couponKey;

	public CouponDrawTask(MyCouponActivity activity, String key) {
		this.activity = activity;
		this.couponKey = key;
	}

	@Override
	public final void run() {
		try {
			Context context = MyCouponActivity.getContext(this.activity);
			// The query carries the key first, followed by the common parameters that AppConfig
			// supplies for the context.
			String url = AppConfig.getServerUrl(context, "")
					+ "/weshop/coupon/WsDrawCoupon.json?"
					+ "key=" + this.couponKey + AppConfig.getCommonParams(context);

			DrawCouponResult jsResult = new DrawCouponResult(HttpClient.request(context, url, 0, true, false));
			if (jsResult.status.success) {
				MyCouponActivity.getHandler(this.activity).post(
						new CouponDrawSuccessRunnable(this, jsResult));
			} else {
				MyCouponActivity.getHandler(this.activity).post(
						new CouponDrawFailureRunnable(this, jsResult));
			}
		} catch (Exception e) {
			// On an exception the progress dialog is dismissed and the connection error shown.
			e.printStackTrace();
			MyCouponActivity.getHandler(this.activity).post(new Runnable() {
				public void run() {
					MyCouponActivity.getProgressDialog(activity).dismiss();
					Toast.makeText(MyCouponActivity.getContext(activity), R.string.api_connect_failed, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}

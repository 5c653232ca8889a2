/*
 * Runs on the activity's handler after a coupon draw gets a failed status, closing the progress
 * dialog and showing the server's status message as a short toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3313167.MyCouponActivity;

final class CouponDrawFailureRunnable implements Runnable {
	private CouponDrawTask owner;
	private DrawCouponResult result;

	CouponDrawFailureRunnable(CouponDrawTask task, DrawCouponResult result) {
		this.owner = task;
		this.result = result;
	}

	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(this.owner.activity).dismiss();
		Toast.makeText(MyCouponActivity.getContext(this.owner.activity),
				this.result.status.message, Toast.LENGTH_SHORT).show();
	}
}

/*
 * Posted to the activity's handler after a successful coupon draw; it closes the progress dialog
 * and hands the result detail to the activity to display.
 */
package unnamed;

import cn.ralrotra.client3313167.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable {
	private CouponDrawTask owner;
	private DrawCouponResult result;

	CouponDrawSuccessRunnable(CouponDrawTask task, DrawCouponResult result) {
		this.owner = task;
		this.result = result;
	}

	@Override
	public final void run() {
		MyCouponActivity.getProgressDialog(this.owner.activity).dismiss();
		MyCouponActivity.showDrawResult(this.owner.activity,
				this.result.detail);
	}
}

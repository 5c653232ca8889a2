/*
 * Posted to the UI thread when the order finish request returns a failed status. It shows that
 * status's message through WeShopEvaluationView.showMessage.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopEvaluationView;

final class WeShopEvaluationStatusRunnable implements Runnable {
	private WeShopEvaluationSubmitRunnable submitTask;
	
	private StatusResult statusResult;
	
	WeShopEvaluationStatusRunnable(WeShopEvaluationSubmitRunnable submitTask, StatusResult statusResult) {
		this.submitTask = submitTask;
		this.statusResult = statusResult;
	}
	
	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(this.submitTask.listener.view, WeShopEvaluationView.getActivity(this.submitTask.listener.view), this.statusResult.message);
	}
}

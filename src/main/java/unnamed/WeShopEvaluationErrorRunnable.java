/*
 * Posted to the UI thread when the submit thread throws. It shows the exception's message through
 * WeShopEvaluationView.showMessage with the view's activity.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopEvaluationView;

final class WeShopEvaluationErrorRunnable implements Runnable {
	private WeShopEvaluationSubmitRunnable submitTask;
	
	private Exception error;
	
	WeShopEvaluationErrorRunnable(WeShopEvaluationSubmitRunnable submitTask, Exception error) {
		this.submitTask = submitTask;
		this.error = error;
	}
	
	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(this.submitTask.listener.view, WeShopEvaluationView.getActivity(this.submitTask.listener.view), this.error.getMessage());
	}
}

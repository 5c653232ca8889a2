/*
 * Keeps the submit runnable only to reach its listener's view, plus the DetailTag from
 * submitComment. run passes that view, its activity and the status message to
 * WeShopEvaluationView.showMessage, and the screen stays open.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopEvaluationView;

/**
 * Shows the message of the submitComment status; it is posted when that status reports failure.
 */
final class WeShopEvaluationCommentErrorRunnable implements Runnable {
	private WeShopEvaluationSubmitRunnable submitTask;
	
	private DetailTag result;
	
	WeShopEvaluationCommentErrorRunnable(WeShopEvaluationSubmitRunnable submitTask, DetailTag result) {
		this.submitTask = submitTask;
        this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(this.submitTask.listener.view, WeShopEvaluationView.getActivity(this.submitTask.listener.view), this.result.status.message);
	}
}

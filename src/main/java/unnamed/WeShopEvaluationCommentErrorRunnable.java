package unnamed;

import cn.ralrotra.client3313167.view.WeShopEvaluationView;

/**
 * Shows the message of the submitComment status; it is posted when that status reports failure.
 */
final class WeShopEvaluationCommentErrorRunnable implements Runnable {
	private WeShopEvaluationSubmitRunnable listener;
	
	private DetailTag result;
	
	WeShopEvaluationCommentErrorRunnable(WeShopEvaluationSubmitRunnable listener, DetailTag result) {
		this.listener = listener;
        this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(this.listener.listener.view, WeShopEvaluationView.getActivity(this.listener.listener.view), this.result.status.message);
	}
}

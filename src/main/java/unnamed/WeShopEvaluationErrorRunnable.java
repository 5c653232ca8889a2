package unnamed;

import cn.ralrotra.client3313167.view.WeShopEvaluationView;

/**
 * Shows the message of the exception thrown during submit; that message may be null.
 */
final class WeShopEvaluationErrorRunnable implements Runnable {
	private WeShopEvaluationSubmitRunnable listener;
	
	private Exception error;
	
	WeShopEvaluationErrorRunnable(WeShopEvaluationSubmitRunnable listener, Exception error) {
		this.listener = listener;
		this.error = error;
	}
	
	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(this.listener.listener.view, WeShopEvaluationView.getActivity(this.listener.listener.view), this.error.getMessage());
	}
}

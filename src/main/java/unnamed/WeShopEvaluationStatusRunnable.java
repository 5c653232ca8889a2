package unnamed;

import cn.ralrotra.client3313167.view.WeShopEvaluationView;

/**
 * Shows the server message when the order finish request fails; the screen stays open.
 */
final class WeShopEvaluationStatusRunnable implements Runnable {
	private WeShopEvaluationSubmitRunnable listener;
	
	private StatusResult statusResult;
	
	WeShopEvaluationStatusRunnable(WeShopEvaluationSubmitRunnable listener, StatusResult statusResult) {
		this.listener = listener;
		this.statusResult = statusResult;
	}
	
	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(this.listener.listener.view, WeShopEvaluationView.getActivity(this.listener.listener.view), this.statusResult.message);
	}
}

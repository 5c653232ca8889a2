/*
 * Posted to the UI thread when a picture is tapped while there are no cover entries. It shows a
 * fixed string resource through WeShopEvaluationView.showMessage.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopEvaluationView;

final class WeShopEvaluationHintRunnable implements Runnable {
	private WeShopEvaluationPicClickListener listener;

	WeShopEvaluationHintRunnable(WeShopEvaluationPicClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(this.listener.view, WeShopEvaluationView.getActivity(this.listener.view), WeShopEvaluationView.getActivity(this.listener.view).getString(2131165383));
	}
}

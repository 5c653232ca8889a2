/*
 * When the action fires, redraws the evaluation view by passing its own stored data back to
 * showEvaluationData.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopEvaluationView;

public final class WeShopEvaluationRefreshCallback implements ActionCallback {
	private WeShopEvaluationView view;
	
	public WeShopEvaluationRefreshCallback(WeShopEvaluationView view) {
		this.view = view;
	}
	
	@Override
	public final void onAction() {
		WeShopEvaluationView.showEvaluationData(this.view, WeShopEvaluationView.getEvaluationData(this.view));
	}
}

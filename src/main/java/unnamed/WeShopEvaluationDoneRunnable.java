/*
 * Posted to the UI thread after a successful order finish request. It shows a short toast, sets
 * result code 60235 on the activity and finishes it, so the caller receives that code.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3313167.view.WeShopEvaluationView;

final class WeShopEvaluationDoneRunnable implements Runnable {

	private WeShopEvaluationSubmitRunnable submitTask;
	
	WeShopEvaluationDoneRunnable(WeShopEvaluationSubmitRunnable submitTask) {
		this.submitTask = submitTask;
	}
	
	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(this.submitTask.listener.view), 2131165189, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(this.submitTask.listener.view).setResult(60235);
	    WeShopEvaluationView.getActivity(this.submitTask.listener.view).finish();
	}
}

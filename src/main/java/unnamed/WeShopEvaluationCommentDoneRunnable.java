/*
 * Reaches the activity three times through the submit runnable's listener view. The toast text
 * comes from a string resource id, and setResult(222) comes before finish so that the calling
 * activity receives that code.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3313167.view.WeShopEvaluationView;

/**
 * Posted after a successful comment: shows a toast, returns result 222 and closes the screen.
 */
final class WeShopEvaluationCommentDoneRunnable implements Runnable {
	private WeShopEvaluationSubmitRunnable submitTask;
	
	WeShopEvaluationCommentDoneRunnable(WeShopEvaluationSubmitRunnable submitTask) {
		this.submitTask = submitTask;
	}
	
	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(this.submitTask.listener.view), 2131165189, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(this.submitTask.listener.view).setResult(222);
	    WeShopEvaluationView.getActivity(this.submitTask.listener.view).finish();
	}
}

package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3313167.view.WeShopEvaluationView;

/**
 * Posted after a successful comment: shows a toast, returns result 222 and closes the screen.
 */
final class WeShopEvaluationCommentDoneRunnable implements Runnable {
	private WeShopEvaluationSubmitRunnable listener;
	
	WeShopEvaluationCommentDoneRunnable(WeShopEvaluationSubmitRunnable listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(this.listener.listener.view), 2131165189, 0).show();
		WeShopEvaluationView.getActivity(this.listener.listener.view).setResult(222);
	    WeShopEvaluationView.getActivity(this.listener.listener.view).finish();
	}
}

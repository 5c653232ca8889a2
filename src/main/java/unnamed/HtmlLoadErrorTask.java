/*
 * Shows the message of the exception from a failed HTML load in a dialog over the detail view's
 * activity. The positive button is wired to HtmlLoadRetryListener and the negative one to
 * ErrorDialogExitListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3313167.view.CommodityDetailPageView;

final class HtmlLoadErrorTask implements Runnable {
    final HtmlLoadTask loadTask;
    private Exception error;
    
	HtmlLoadErrorTask(HtmlLoadTask loadTask, Exception error) {
		this.loadTask = loadTask;
		this.error = error;
	}
	
	public final void run() {
		// Any failure while building or showing the dialog is only printed, so no dialog appears.
		try {
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(loadTask.detailView))
			.setIcon(2130837672)
			.setTitle(2131165224)
			.setMessage(error.getMessage())
			.setPositiveButton(2131165223, new HtmlLoadRetryListener(this))
			.setNegativeButton(2131165225, new ErrorDialogExitListener(this))
			.show();
		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
}

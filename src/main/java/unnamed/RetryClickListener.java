/*
 * Handles the retry button of the load-error dialog. It shows the grid view's progress dialog
 * again and runs the view's load task on a new thread, so the full load, refresh and error cycle
 * starts over.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.CListGridImgTxtView;

final class RetryClickListener implements
		android.content.DialogInterface.OnClickListener {
	private ErrorDialogTask task;

	RetryClickListener(ErrorDialogTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialog, int which) {
		CListGridImgTxtView.getProgressDialog(this.task.owner.view).show();
		new Thread(CListGridImgTxtView.getLoadTask(this.task.owner.view)).start();
	}
}

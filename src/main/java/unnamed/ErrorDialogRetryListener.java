/*
 * Handles the retry button of the grid load-error dialog: it shows the grid's progress dialog
 * again and runs the grid's load task on a new background thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.CListGridView;

final class ErrorDialogRetryListener implements DialogInterface.OnClickListener {
	private LoadErrorDialogTask dialogTask;

	ErrorDialogRetryListener(LoadErrorDialogTask dialogTask) {
		this.dialogTask = dialogTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getProgressDialog(dialogTask.task.gridView).show();
		new Thread(CListGridView.getLoadTask(dialogTask.task.gridView)).start();
	}
}

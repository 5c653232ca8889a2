/*
 * Posted to the grid's UI handler when a load throws. It shows an alert with the exception's
 * message, a retry button that restarts the load, and a second button that finishes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.CListGridView;

final class LoadErrorDialogTask implements Runnable {
	final GridLoadTask task;
	private Exception exception;

	LoadErrorDialogTask(GridLoadTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		// Any failure while building or showing the dialog is swallowed.
		try {
			new AlertDialog.Builder(CListGridView.getActivity(task.gridView)).setIcon(R.drawable.icon)
					.setTitle(R.string.comm_msg_title)
					.setMessage(exception.getMessage())
					.setPositiveButton(R.string.retry_btn_text,
							new ErrorDialogRetryListener(this))
					.setNegativeButton(R.string.alert_dialog_ok,
							new ErrorDialogCancelListener(this)).show();
		} catch (Exception e) {
		}
	}
}

/*
 * Retries a failed person detail load by starting the view's load task on a new thread and showing
 * the progress dialog, which the task dismisses on success or on an exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.PersonDetailPageView;

final class PersonDetailRetryListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorDialog dialog;

	PersonDetailRetryListener(PersonDetailErrorDialog errorDialog) {
		this.dialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		new Thread(PersonDetailPageView.getLoadTask(this.dialog.loadTask.view)).start();
		PersonDetailPageView.getProgressDialog(this.dialog.loadTask.view).show();
	}
}

/*
 * Shows, on whatever thread posts it, an alert with a failed load's exception message. Its retry
 * button restarts the load, and its dismiss button closes the activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3313167.view.CListGridImgTxtView;

final class ErrorDialogTask implements Runnable {
	final LoadDataTask owner;
	private Exception error;

	ErrorDialogTask(LoadDataTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	public final void run() {
		try {
			// Any exception while the dialog is built or shown is swallowed, and then no dialog
			// appears.
			AlertDialog dialog = new AlertDialog.Builder(
					CListGridImgTxtView.getActivity(this.owner.view)).setIcon(
					2130837672)
					.setTitle(2131165224)
					.setMessage(this.error.getMessage())
					.setPositiveButton(2131165223,
							new RetryClickListener(this))
					.setNegativeButton(2131165225,
							new ErrorDismissClickListener(this)).show();
		} catch (Exception e) {
		}
	}
}

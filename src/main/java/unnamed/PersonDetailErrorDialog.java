/*
 * Posted after a person detail load throws. It shows the exception message with retry and exit
 * buttons, and any failure while building or showing the dialog is printed and swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3313167.view.PersonDetailPageView;

final class PersonDetailErrorDialog implements Runnable {
	/**
	 * Package-private so both button listeners can reach the page view.
	 */
	final PersonDetailLoadTask loadTask;
	private Exception error;

	PersonDetailErrorDialog(PersonDetailLoadTask task, Exception exception) {
		this.loadTask = task;
		this.error = exception;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(PersonDetailPageView.getActivity(this.loadTask.view))
					.setIcon(2130837672).setTitle(2131165224)
					.setMessage(this.error.getMessage())
					.setPositiveButton(2131165223,
							new PersonDetailRetryListener(this))
					.setNegativeButton(2131165225,
							new PersonDetailErrorExitListener(this)).show();
		} catch (Exception ee) {
			ee.printStackTrace();
		}
	}
}

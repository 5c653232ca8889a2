/*
 * Closes the person detail page's activity when the user chooses exit in PersonDetailErrorDialog
 * after a failed load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.PersonDetailPageView;

final class PersonDetailErrorExitListener implements DialogInterface.OnClickListener {
	private PersonDetailErrorDialog dialog;

	PersonDetailErrorExitListener(PersonDetailErrorDialog errorDialog) {
		this.dialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		PersonDetailPageView.getActivity(this.dialog.loadTask.view).finish();
	}
}

/*
 * Handles the dismiss button of the load-error dialog by finishing the activity that hosts the
 * grid view, reached through the task's owner.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.CListGridImgTxtView;

final class ErrorDismissClickListener implements
		android.content.DialogInterface.OnClickListener {
	private ErrorDialogTask task;

	ErrorDismissClickListener(ErrorDialogTask task) {
		this.task = task;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		CListGridImgTxtView.getActivity(this.task.owner.view).finish();
	}
}

/*
 * Handles the negative button of the grid load-error dialog by finishing the activity that hosts
 * the grid view of the failed load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.CListGridView;

final class ErrorDialogCancelListener implements
		DialogInterface.OnClickListener {
	private LoadErrorDialogTask dialogTask;

	ErrorDialogCancelListener(LoadErrorDialogTask dialogTask) {
		this.dialogTask = dialogTask;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getActivity(dialogTask.task.gridView).finish();
	}
}

/*
 * Retries a failed module load from the error dialog by showing the progress dialog and running
 * the view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.ModulePageView;

final class ModuleErrorRetryListener implements DialogInterface.OnClickListener {
	private ModuleLoadErrorDialog dialog;

	ModuleErrorRetryListener(ModuleLoadErrorDialog errorDialog) {
		this.dialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface d, int id) {
		ModulePageView.getProgressDialog(this.dialog.loadTask.view).show();

		// The task can proceed because the error path already cleared the loading flag.
		new Thread(ModulePageView.getLoadTask(this.dialog.loadTask.view)).start();
	}
}

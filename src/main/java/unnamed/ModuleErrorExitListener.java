/*
 * Closes the activity of the module page whose load failed when the user picks the exit button in
 * ModuleLoadErrorDialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.ModulePageView;

final class ModuleErrorExitListener implements DialogInterface.OnClickListener {
	private ModuleLoadErrorDialog dialog;

	ModuleErrorExitListener(ModuleLoadErrorDialog errorDialog) {
		this.dialog = errorDialog;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		ModulePageView.getActivity(this.dialog.loadTask.view).finish();
	}
}

/*
 * Confirm handler for the logout prompt: shows the activity's loading dialog, then runs the logout
 * request on a new thread so that the UI thread does not wait on it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.OptionListActivity;

final class LogoutDialogListener implements DialogInterface.OnClickListener {
	final AccountPromptListener owner;

	LogoutDialogListener(AccountPromptListener listener) {
		this.owner = listener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		OptionListActivity.getLoadingDialog(this.owner.owner.activity).show();

		new Thread(new LogoutTask(this)).start();
	}
}

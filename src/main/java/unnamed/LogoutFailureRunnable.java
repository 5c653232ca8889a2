/*
 * Runs on the options activity's handler when logout fails or throws, reaching the activity
 * through the chain of owners; it shows a fixed string resource as a toast and closes the loading
 * dialog.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3313167.OptionListActivity;

final class LogoutFailureRunnable implements Runnable {
	private LogoutTask owner;

	LogoutFailureRunnable(LogoutTask task) {
		this.owner = task;
	}

	public final void run() {
		Toast.makeText(this.owner.owner.owner.owner.activity,
				this.owner.owner.owner.owner.activity
						.getString(2131165299),
				Toast.LENGTH_SHORT).show();
		OptionListActivity.getLoadingDialog(this.owner.owner.owner.owner.activity).dismiss();
	}
}

/*
 * On the UI thread after a successful logout, clears the global logged-in flag, sets result code
 * 10099 with the activity's fromUserInfo value as the "isFromUserInfo" extra, shows a toast,
 * finishes the activity and closes the loading dialog.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import cn.ralrotra.client3313167.MyApplication;
import cn.ralrotra.client3313167.OptionListActivity;

final class LogoutSuccessRunnable implements Runnable {
	private LogoutTask owner;

	LogoutSuccessRunnable(LogoutTask task) {
		this.owner = task;
	}

	public final void run() {
		MyApplication.loggedIn = false;

		Intent intent = new Intent();
		intent.putExtra("isFromUserInfo",
				this.owner.owner.owner.owner.activity.fromUserInfo);
		// The result has to be set before finish so that the caller receives this code and extra.
		this.owner.owner.owner.owner.activity.setResult(10099,
				intent);

		Toast.makeText(this.owner.owner.owner.owner.activity,
				this.owner.owner.owner.owner.activity
						.getString(2131165298),
				Toast.LENGTH_SHORT).show();

		this.owner.owner.owner.owner.activity.finish();
		OptionListActivity.getLoadingDialog(this.owner.owner.owner.owner.activity).dismiss();
	}
}

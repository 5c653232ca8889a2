/*
 * Background part of logout: it calls the logout endpoint, reads the "StatusInfo" value into a
 * status, and posts the success or failure runnable to the options activity's handler. An
 * exception is logged and also posts the failure runnable, so the loading dialog is closed on that
 * path as well.
 */
package unnamed;

import cn.ralrotra.client3313167.OptionListActivity;

final class LogoutTask implements Runnable {
	final LogoutDialogListener owner;

	LogoutTask(LogoutDialogListener listener) {
		this.owner = listener;
	}

	public final void run() {
		try {
			OptionListActivity activity = this.owner.owner.owner.activity;
			String url = AppConfig.getServerUrl(
					activity, "")
					+ "/weshop/login/WsUserLogout."
					+ AppConfig.pageExtension + "?"
					+ AppConfig.getCommonParams(activity);
			StatusResult status = new StatusResult(HttpClient
					.request(activity, url, 0, true, false)
					.getValue("StatusInfo"));
			if (status.success) {
				this.owner.owner.owner.activity.handler.post(new LogoutSuccessRunnable(
						this));
			} else {
				this.owner.owner.owner.activity.handler.post(new LogoutFailureRunnable(
						this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.owner.owner.owner.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}
}

package unnamed;

import cn.ralrotra.client3313167.OptionListActivity;

/**
 * Calls the logout endpoint off the UI thread and posts the result to the activity handler.
 */
final class LogoutTask implements Runnable {
	final LogoutDialogListener owner;

	LogoutTask(LogoutDialogListener listener) {
		this.owner = listener;
	}

	public final void run() {
		try {
			OptionListActivity localContext = this.owner.owner.owner.activity;
			String url = AppConfig.getServerUrl(
					localContext, "")
					+ "/weshop/login/WsUserLogout."
					+ AppConfig.pageExtension + "?"
					+ AppConfig.getCommonParams(localContext);
			StatusResult localStatus = new StatusResult(HttpClient
					.request(localContext, url, 0, true, false)
					.getValue("StatusInfo"));
			if (localStatus.success) {
				this.owner.owner.owner.activity.handler.post(new LogoutSuccessRunnable(
						this));
			} else {
				this.owner.owner.owner.activity.handler.post(new LogoutFailureRunnable(
						this));
			}
		} catch (Exception localException) {
			localException.printStackTrace();
			this.owner.owner.owner.activity.handler.post(new LogoutFailureRunnable(this));
		}
	}
}

/*
 * Checks the update endpoint in the background for the options activity and posts one of three
 * runnables to its handler: found, carrying a message and the download URL; failed, carrying the
 * parsed info; or error, carrying the exception.
 */
package unnamed;

import cn.ralrotra.client3313167.OptionListActivity;

final class UpdateCheckTask implements Runnable {
	final CheckUpdateListener parent;

	UpdateCheckTask(CheckUpdateListener listener) {
		this.parent = listener;
	}

	public final void run() {
		try {
			OptionListActivity activity = this.parent.owner.activity;
			String url = AppConfig.getServerUrl(activity, "")
					+ "/utility/Update." + AppConfig.pageExtension + "?"
					+ AppConfig.getCommonParams(activity);
			UpdateInfo updateInfo = new UpdateInfo(HttpClient.request(activity, url, 0, true, true));
			if (updateInfo.status.success) {
				// Builds three lines, each a label resource, a full-width colon and a value: a
				// fixed resource string, the server's version and its description.
				String message = this.parent.owner.activity
						.getString(2131165288)
						+ "\uff1a"
						+ this.parent.owner.activity
								.getString(2131165706)
						+ "\n"
						+ this.parent.owner.activity
								.getString(2131165295)
						+ "\uff1a"
						+ updateInfo.version
						+ "\n"
						+ this.parent.owner.activity
								.getString(2131165296)
						+ "\uff1a"
						+ updateInfo.description;
				this.parent.owner.activity.handler.post(new UpdateFoundRunnable(this,
						message, updateInfo.downloadUrl));
			} else {
				this.parent.owner.activity.handler.post(new UpdateFailedRunnable(
						this, updateInfo));
			}
		} catch (Exception e) {
			this.parent.owner.activity.handler.post(new UpdateErrorRunnable(
					this, e));
		}
	}
}

/*
 * Reloads page one of the user's home data with 20 items. On success it stores the page's user
 * info as header text and posts the label update to the handler.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

final class PersonalCenterReloadTask implements Runnable {
	/**
	 * The done task reaches the view through this listener.
	 */
	final PersonalCenterActivityResultListener listener;
	
	PersonalCenterReloadTask(PersonalCenterActivityResultListener listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		try {
			HomeData home = AppUtils.getHomeData(WeShopPersonalCenterView.getContext(listener.view), WeShopPersonalCenterView.getUser(listener.view).url, 1, 20);
			// An unsuccessful status or an exception leaves the header as it was; the exception is
			// only printed.
			if (home.status.success) {
				WeShopPersonalCenterView.setHeaderText(listener.view, home.userInfo);
				WeShopPersonalCenterView.getHandler(listener.view).post(new PersonalCenterReloadDoneTask(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

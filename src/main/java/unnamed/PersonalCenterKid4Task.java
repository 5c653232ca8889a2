package unnamed;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

/**
 * Fetches one page of 20 kid 4 feeds for the user.
 */
public final class PersonalCenterKid4Task implements Runnable {
	
	final WeShopPersonalCenterView view;
	
	public PersonalCenterKid4Task(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			// The user URL must already carry a query string, since the parameter is appended with
			// "&".
			String url = WeShopPersonalCenterView.getUser(view).url + "&kid=4";
			HomeData home = AppUtils.getHomeData(WeShopPersonalCenterView.getContext(view), url, WeShopPersonalCenterView.getKid4PageNo(view), 20);
			// Only a successful status posts the done task. An unsuccessful status or a thrown
			// exception posts the fail task instead.
			if (home.status.success) {
				WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterKid4DoneTask(this, home));
			} else {
				WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterKid4FailTask(this));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterKid4FailTask(this));
			e.printStackTrace();
		}
	}
}

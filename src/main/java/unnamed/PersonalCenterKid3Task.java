package unnamed;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

/**
 * Fetches one page of 20 kid 3 feeds for the user.
 */
public final class PersonalCenterKid3Task implements Runnable {
	
	final WeShopPersonalCenterView view;
	
	public PersonalCenterKid3Task(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			// The user URL must already carry a query string, since the parameter is appended with
			// "&".
			String url = WeShopPersonalCenterView.getUser(view).url + "&kid=3";
			HomeData home = AppUtils.getHomeData(WeShopPersonalCenterView.getContext(view), url, WeShopPersonalCenterView.getKid3PageNo(view), 20);
			// Only a successful status posts the done task. An unsuccessful status or a thrown
			// exception posts the fail task.
			if (home.status.success) {
				WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterKid3DoneTask(this, home));
			} else {
				WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterKid3FailTask(this));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterKid3FailTask(this));
			e.printStackTrace();
		}
	}
}

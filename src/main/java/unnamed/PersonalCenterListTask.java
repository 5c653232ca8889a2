package unnamed;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

/**
 * Fetches one page of 20 items from the user URL with no kid parameter.
 */
public final class PersonalCenterListTask implements Runnable {
	
	final WeShopPersonalCenterView view;
	
	public PersonalCenterListTask(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			HomeData home = AppUtils.getHomeData(WeShopPersonalCenterView.getContext(view), WeShopPersonalCenterView.getUser(view).url, WeShopPersonalCenterView.getListPageNo(view), 20);
			// Only a successful status posts the done task. An unsuccessful status or a thrown
			// exception posts the fail task.
			if (home.status.success) {
				WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterListDoneTask(this, home));
			} else {
				WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterListFailTask(this));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterListFailTask(this));
			e.printStackTrace();
		}
	}
}

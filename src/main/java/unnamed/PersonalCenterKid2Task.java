/*
 * Loads one page of kid 2 feeds and hands the outcome to the view's handler. It appends the kid
 * parameter to the user URL and requests 20 items for the stored page number. On success it
 * records the server's current page and page count and sets the list view's last-page flag before
 * posting the done task.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

public final class PersonalCenterKid2Task implements Runnable {
	
	final WeShopPersonalCenterView view;
	
	public PersonalCenterKid2Task(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		try {
			// The user URL must already carry a query string, since the parameter is appended with
			// an ampersand.
			String url = WeShopPersonalCenterView.getUser(view).url + "&kid=2";
			HomeData result = AppUtils.getHomeData(WeShopPersonalCenterView.getContext(view), url, WeShopPersonalCenterView.getKid2PageNo(view), 20);
			if (result.status.success) {
				WeShopPersonalCenterView.setKid2CurrentPage(view, result.paging.currentPage);
				WeShopPersonalCenterView.setKid2PageCount(view, result.paging.pageCount);
				// For example, page 3 of 3 sets lastPage true, while page 2 of 3 clears it.
				if (WeShopPersonalCenterView.getKid2PageNo(view) == WeShopPersonalCenterView.getKid2PageCount(view)) {
					WeShopPersonalCenterView.getListView(view).lastPage = true;
				} else {
					WeShopPersonalCenterView.getListView(view).lastPage = false;
				}
				// Only a successful status posts the done task. An unsuccessful status or a thrown
				// exception posts the fail task.
				WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterKid2DoneTask(this, result));
			} else {
				WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterKid2FailTask(this));
			}
		} catch (Exception e) {
			WeShopPersonalCenterView.getHandler(view).post(new PersonalCenterKid2FailTask(this));
			e.printStackTrace();
		}
	}
}

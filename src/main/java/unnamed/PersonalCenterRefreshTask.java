/*
 * Calls the view's refreshData when run and does nothing else.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask implements Runnable {
	
	private WeShopPersonalCenterView view;
	
	public PersonalCenterRefreshTask(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.refreshData(view);
	}
}

/*
 * Wraps the home view's static refreshView call in a Runnable so it can be handed to a handler or
 * a thread.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopShopHomeView;

public final class SearchViewRefreshTask implements Runnable
{
	private WeShopShopHomeView homeView;
	
	public SearchViewRefreshTask(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}
	
	@Override
	public final void run() {
		WeShopShopHomeView.refreshView(this.homeView);
	}
}

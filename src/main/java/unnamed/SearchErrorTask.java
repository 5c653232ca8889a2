/*
 * Posted when the search request throws; it only dismisses the home view's progress dialog and
 * shows no message.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopShopHomeView;

final class SearchErrorTask implements Runnable
{
	private SearchItemsTask searchTask;
	
	SearchErrorTask(SearchItemsTask searchTask) {
		this.searchTask = searchTask;
	}
	
	@Override
	public final void run() {
		WeShopShopHomeView.getProgressDialog(this.searchTask.homeView).dismiss();
	}
}

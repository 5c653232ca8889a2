/*
 * Posted when the search server returns an unsuccessful status. It dismisses the progress dialog,
 * then shows the status message through the home view.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopShopHomeView;

final class SearchFailureTask implements Runnable 
{
	private SearchItemsResult response;
	private SearchItemsTask searchTask;
	
	SearchFailureTask(SearchItemsTask searchTask, SearchItemsResult response) {
		this.searchTask = searchTask;
		this.response = response;
	}
	
	@Override
	public final void run() {
		WeShopShopHomeView.getProgressDialog(this.searchTask.homeView).dismiss();
		WeShopShopHomeView.showMessage(this.searchTask.homeView, WeShopShopHomeView.getActivity(this.searchTask.homeView), this.response.status.message);
		// The adapter is detached only before any successful load; an existing adapter stays, so
		// results from earlier pages remain visible after a later page fails.
		if (WeShopShopHomeView.getItemAdapter(this.searchTask.homeView) == null)
			WeShopShopHomeView.getListView(this.searchTask.homeView).setAdapter(null);
	}
}

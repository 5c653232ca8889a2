/*
 * Runs on the handler after a successful search: it dismisses the progress dialog and shows the
 * grouped display items. The first success creates the item adapter and attaches it to the list.
 * Later successes replace the adapter's items, notify it and clear the pending-search flag if set.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopShopHomeView;

final class SearchSuccessTask implements Runnable
{
	private SearchItemsTask searchTask;
	
	SearchSuccessTask(SearchItemsTask searchTask) {
		this.searchTask = searchTask;
	}
	
	@Override
	public final void run() {
		WeShopShopHomeView.getProgressDialog(this.searchTask.homeView).dismiss();
		
		// A null adapter marks the first load; SearchFailureTask checks the same null to decide
		// whether to detach the list's adapter.
		if (WeShopShopHomeView.getItemAdapter(this.searchTask.homeView) == null) 
		{
			WeShopShopHomeView.setItemAdapter(this.searchTask.homeView, new WeShopItemAdapter(this.searchTask.homeView,WeShopShopHomeView.getActivity(this.searchTask.homeView), WeShopShopHomeView.getDisplayItems(this.searchTask.homeView)));
			WeShopShopHomeView.getListView(this.searchTask.homeView).setAdapter(WeShopShopHomeView.getItemAdapter(this.searchTask.homeView));
		} 
		else {
			WeShopShopHomeView.getItemAdapter(this.searchTask.homeView).setItems(WeShopShopHomeView.getDisplayItems(this.searchTask.homeView));
			WeShopShopHomeView.getItemAdapter(this.searchTask.homeView).notifyDataSetChanged();
			
			if (WeShopShopHomeView.isSearchPending(this.searchTask.homeView)) 
				WeShopShopHomeView.setSearchPending(this.searchTask.homeView,false);
		}
	}
}

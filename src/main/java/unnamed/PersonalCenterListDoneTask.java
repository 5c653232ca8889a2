/*
 * Applies one page of the plain user list on the UI thread, working on list items rather than
 * feeds. It records the server paging, sets the last-page flag, binds the page, then merges the
 * items and recounts the list total. In every branch the adapter's data is the list header object,
 * not the items themselves. Afterwards the list view or the empty view is shown, depending on
 * whether any items are held.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

final class PersonalCenterListDoneTask implements Runnable {
	private PersonalCenterListTask task;
	private HomeData result;
	
	PersonalCenterListDoneTask(PersonalCenterListTask task, HomeData result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.setListCurrentPage(task.view, result.paging.currentPage);
		WeShopPersonalCenterView.setListPageCount(task.view, result.paging.pageCount);
		// For example, page 4 of 4 sets lastPage true, while page 3 of 4 leaves it false.
		if (WeShopPersonalCenterView.getListPageNo(task.view) == WeShopPersonalCenterView.getListPageCount(task.view)) {
			WeShopPersonalCenterView.getListView(task.view).lastPage = true;
		} else {
			WeShopPersonalCenterView.getListView(task.view).lastPage = false;
		}
		WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
		WeShopPersonalCenterView.bindHomeData(task.view, result);
		if (WeShopPersonalCenterView.getListPageNo(task.view) > 1) {
			WeShopPersonalCenterView.getListItems(task.view).addAll(result.listItems);
			// Later pages recount over the whole accumulated list, while page one counts only its
			// own items.
			WeShopPersonalCenterView.setListTotal(task.view, WeShopPersonalCenterView.countItems(task.view, WeShopPersonalCenterView.getListItems(task.view)));
			WeShopPersonalCenterView.getListAdapter(task.view).data = WeShopPersonalCenterView.getListHeader(task.view);
			WeShopPersonalCenterView.getListAdapter(task.view).notifyDataSetChanged();
		} else {
			// Page one replaces the stored items, so any earlier pages are dropped.
			WeShopPersonalCenterView.setListItems(task.view, result.listItems);
			// The first-page flag is cleared before the total is counted over the new page's
			// items. Without the flag or an adapter, a new adapter is built over the items.
			if (WeShopPersonalCenterView.isFirstPage(task.view) && WeShopPersonalCenterView.getListAdapter(task.view) != null) {
				WeShopPersonalCenterView.setFirstPage(task.view, false);
				WeShopPersonalCenterView.setListTotal(task.view, WeShopPersonalCenterView.countItems(task.view, result.listItems));
				WeShopPersonalCenterView.getListAdapter(task.view).data = WeShopPersonalCenterView.getListHeader(task.view);
				WeShopPersonalCenterView.getListAdapter(task.view).notifyDataSetChanged();
			} else {
				WeShopPersonalCenterView.setListTotal(task.view, WeShopPersonalCenterView.countItems(task.view, result.listItems));
				WeShopPersonalCenterView.setListAdapter(task.view, new PersonalCenterListAdapter(task.view, WeShopPersonalCenterView.getContext(task.view), WeShopPersonalCenterView.getListHeader(task.view)));
				WeShopPersonalCenterView.getListView(task.view).setAdapter(WeShopPersonalCenterView.getListAdapter(task.view));
			}
		}
		// Visibility follows the stored items, not the counted total.
		if (WeShopPersonalCenterView.getListItems(task.view).size() > 0) {
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
		}
	}
}

/*
 * Applies one page of kid 3 feeds on the UI thread. It records the server paging, sets the list
 * view's last-page flag, binds the page and merges its feeds into the kid 3 list. Later pages
 * append to the list, while page one replaces it and either reuses the existing adapter or builds
 * a new one.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

final class PersonalCenterKid3DoneTask implements Runnable {
	private PersonalCenterKid3Task task;
	private HomeData result;
	
	PersonalCenterKid3DoneTask(PersonalCenterKid3Task task, HomeData result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.setKid3CurrentPage(task.view, result.paging.currentPage);
		WeShopPersonalCenterView.setKid3PageCount(task.view, result.paging.pageCount);
		// For example, page 2 of 2 sets lastPage true, while page 1 of 2 leaves it false.
		if (WeShopPersonalCenterView.getKid3PageNo(task.view) == WeShopPersonalCenterView.getKid3PageCount(task.view)) {
			WeShopPersonalCenterView.getListView(task.view).lastPage = true;
		} else {
			WeShopPersonalCenterView.getListView(task.view).lastPage = false;
		}
		WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
		WeShopPersonalCenterView.bindHomeData(task.view, result);
		if (WeShopPersonalCenterView.getKid3PageNo(task.view) > 1) {
			WeShopPersonalCenterView.getKid3List(task.view).addAll(result.feeds);
			WeShopPersonalCenterView.getKid3Adapter(task.view).notifyDataSetChanged();
		} else {
			// Page one replaces the kid 3 list with this page's feeds, so any earlier pages are
			// dropped.
			WeShopPersonalCenterView.setKid3List(task.view, result.feeds);
			
			// With the first-page flag set and an adapter present, the adapter is reused and the
			// flag cleared, so the next page-one load builds a fresh adapter.
			if (WeShopPersonalCenterView.isFirstPage(task.view) && WeShopPersonalCenterView.getKid3Adapter(task.view) != null) {
				WeShopPersonalCenterView.getKid3Adapter(task.view).data = result.feeds;
				WeShopPersonalCenterView.getKid3Adapter(task.view).notifyDataSetChanged();
				WeShopPersonalCenterView.setFirstPage(task.view, false);
			} else {
				WeShopPersonalCenterView.setKid3Adapter(task.view, new PersonalCenterListAdapter(task.view, WeShopPersonalCenterView.getContext(task.view), WeShopPersonalCenterView.getKid3List(task.view)));
				WeShopPersonalCenterView.getListView(task.view).setAdapter(WeShopPersonalCenterView.getKid3Adapter(task.view));
			}
		}
		// An empty page one hides the list and shows the empty view.
		if (WeShopPersonalCenterView.getKid3List(task.view).size() > 0) {
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
		}
	}
}

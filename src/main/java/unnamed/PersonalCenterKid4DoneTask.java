/*
 * Applies one page of kid 4 feeds on the UI thread, using the view's general feed list and feed
 * adapter. Feeds whose user has no avatar are removed from the page first. Then the server paging
 * and the last-page flag are recorded and the page is bound. Later pages append and refresh the
 * adapter. Page one replaces the feed list and either reuses the adapter while the first-page flag
 * is set or builds and installs a new one.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

final class PersonalCenterKid4DoneTask implements Runnable {
	private PersonalCenterKid4Task task;
	private HomeData result;
	
	PersonalCenterKid4DoneTask(PersonalCenterKid4Task task, HomeData result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		// drop feeds whose user has no avatar
		for (int i = 0; i < result.feeds.size(); i++) {
			// Each feed is cast to FeedItem2 and its user is read, so a feed of another type or
			// with no user throws.
			FeedItem2 feed = (FeedItem2)result.feeds.get(i);
			if (feed.user.avatar == null) {
				result.feeds.remove(i);
				// Stepping back rechecks the feed that slid into slot i; for example, with avatars
				// missing at indexes 1 and 2, removing 1 moves the old 2 into slot 1, and it is
				// removed on the recheck.
				i--;
			}
		}
		// Filtering runs before paging and binding, so the bound page and the list hold only feeds
		// with an avatar.
		WeShopPersonalCenterView.setKid4CurrentPage(task.view, result.paging.currentPage);
		WeShopPersonalCenterView.setKid4PageCount(task.view, result.paging.pageCount);
		if (WeShopPersonalCenterView.getKid4PageNo(task.view) == WeShopPersonalCenterView.getKid4PageCount(task.view)) {
			WeShopPersonalCenterView.getListView(task.view).lastPage = true;
		} else {
			WeShopPersonalCenterView.getListView(task.view).lastPage = false;
		}
		WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
		WeShopPersonalCenterView.bindHomeData(task.view, result);
		if (WeShopPersonalCenterView.getKid4PageNo(task.view) > 1) {
			WeShopPersonalCenterView.getFeedList(task.view).addAll(result.feeds);
			WeShopPersonalCenterView.getFeedAdapter(task.view).notifyDataSetChanged();
		} else {
			WeShopPersonalCenterView.setFeedList(task.view, result.feeds);
			
			if (WeShopPersonalCenterView.isFirstPage(task.view) && WeShopPersonalCenterView.getFeedAdapter(task.view) != null) {
				WeShopPersonalCenterView.getFeedAdapter(task.view).data = result.feeds;
				WeShopPersonalCenterView.getFeedAdapter(task.view).notifyDataSetChanged();
				WeShopPersonalCenterView.setFirstPage(task.view, false);
			} else {
				WeShopPersonalCenterView.setFeedAdapter(task.view, new PersonalCenterListAdapter(task.view, WeShopPersonalCenterView.getContext(task.view), WeShopPersonalCenterView.getFeedList(task.view)));
				WeShopPersonalCenterView.getListView(task.view).setAdapter(WeShopPersonalCenterView.getFeedAdapter(task.view));
			}
		}
		// If every feed on page one lacked an avatar, the list is empty and the empty view is
		// shown.
		if (WeShopPersonalCenterView.getFeedList(task.view).size() > 0) {
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
		} else {
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
		}
	}
}

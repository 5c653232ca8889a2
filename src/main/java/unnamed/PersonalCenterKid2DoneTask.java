/*
 * Applies one page of kid 2 feed data on the UI thread, flattening every image of every feed into
 * the view's shared kid 2 list. Later pages append and refresh the adapter. A first page with an
 * existing adapter clears the list, refills it and points the adapter at the header data;
 * otherwise the images are appended and a new adapter is built and installed. Each branch recounts
 * the total over the whole list, and then either the list view or the empty view is shown.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

final class PersonalCenterKid2DoneTask implements Runnable {
	private PersonalCenterKid2Task task;
	private HomeData result;
	
	PersonalCenterKid2DoneTask(PersonalCenterKid2Task task, HomeData result) {
		this.task = task;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopPersonalCenterView.getLoadingDialog(task.view).dismiss();
		WeShopPersonalCenterView.bindHomeData(task.view, result);
		if (WeShopPersonalCenterView.getKid2PageNo(task.view) > 1) {
			// later pages add every image of each feed, as the first page does
			for (int i = 0; i < result.feeds.size(); i++) {
				// Each feed is cast to FeedItem2, so a feed of another type throws
				// ClassCastException.
				for (int j = 0; j < ((FeedItem2)result.feeds.get(i)).media.images.size(); j++) {
					WeShopPersonalCenterView.getKid2List(task.view).add(((FeedItem2)result.feeds.get(i)).media.images.get(j));
				}
			}
			
			// For example, four feeds of two images each on a later page add eight images, and the
			// total is recounted over the whole list.
			WeShopPersonalCenterView.setKid2Total(task.view, WeShopPersonalCenterView.countItems(task.view, WeShopPersonalCenterView.getKid2List(task.view)));
			WeShopPersonalCenterView.getKid2Adapter(task.view).notifyDataSetChanged();
		} else if (WeShopPersonalCenterView.isFirstPage(task.view) && WeShopPersonalCenterView.getKid2Adapter(task.view) != null) {
			// Clearing first keeps a reload of page one from duplicating images already in the
			// list.
			WeShopPersonalCenterView.getKid2List(task.view).clear();
			for (int i = 0; i < result.feeds.size(); i++) {
				for (int j = 0; j < ((FeedItem2)result.feeds.get(i)).media.images.size(); j++) {
					WeShopPersonalCenterView.getKid2List(task.view).add(((FeedItem2)result.feeds.get(i)).media.images.get(j));
				}
			}
			
			WeShopPersonalCenterView.setKid2Total(task.view, WeShopPersonalCenterView.countItems(task.view, WeShopPersonalCenterView.getKid2List(task.view)));
			// The adapter's data is set to the header object, not to the image list.
			WeShopPersonalCenterView.getKid2Adapter(task.view).data = WeShopPersonalCenterView.getKid2Header(task.view);
			WeShopPersonalCenterView.getKid2Adapter(task.view).notifyDataSetChanged();
			// Clearing the flag sends the next page-one load to the last branch, which appends
			// without clearing and builds a new adapter.
			WeShopPersonalCenterView.setFirstPage(task.view, false);
		} else {
			// Reached for page one when the first-page flag is clear or no adapter exists yet.
			for (int i = 0; i < result.feeds.size(); i++) {
				for (int j = 0; j < ((FeedItem2)result.feeds.get(i)).media.images.size(); j++) {
					WeShopPersonalCenterView.getKid2List(task.view).add(((FeedItem2)result.feeds.get(i)).media.images.get(j));
				}
			}
			WeShopPersonalCenterView.setKid2Total(task.view, WeShopPersonalCenterView.countItems(task.view, WeShopPersonalCenterView.getKid2List(task.view)));
			WeShopPersonalCenterView.setKid2Adapter(task.view, new PersonalCenterKid2Adapter(task.view, WeShopPersonalCenterView.getContext(task.view), WeShopPersonalCenterView.getKid2Header(task.view)));
			WeShopPersonalCenterView.getListView(task.view).setAdapter(WeShopPersonalCenterView.getKid2Adapter(task.view));
		}
		// Feeds with no images add nothing, so a page of such feeds still shows the empty view.
		if (WeShopPersonalCenterView.getKid2List(task.view).size() > 0) {
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.GONE);
		} else {
			WeShopPersonalCenterView.getEmptyView(task.view).setVisibility(View.VISIBLE);
			WeShopPersonalCenterView.getListView(task.view).setVisibility(View.GONE);
		}
	}
}

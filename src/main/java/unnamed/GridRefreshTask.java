/*
 * Applies the stored list result to the grid. It first clears the kept items on a reload, then
 * builds or updates the category header. Next it appends the result's feed items, or else its post
 * items. Page 1 installs a new adapter and later pages refresh the existing one. Finally it clears
 * loading, passes the result to applyResult and dismisses progress.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CListGridView;

import java.util.Iterator;

public final class GridRefreshTask implements Runnable {
	private CListGridView gridView;

	public GridRefreshTask(CListGridView view) {
		gridView = view;
	}

	@Override
	public final void run() {
		if (CListGridView.isReload(gridView)) {
			CListGridView.getFeedItems(gridView).clear();
			CListGridView.getPostItems(gridView).clear();
		}
		// Both kept lists empty means a first load or a reload, so the header is built anew;
		// otherwise it is only updated.
		if (CListGridView.getFeedItems(gridView).size() <= 0 && CListGridView.getPostItems(gridView).size() <= 0)
			gridView.initHeader(CListGridView.getListResult(gridView).categories);
		else
			CListGridView.updateHeader(gridView, CListGridView.getListResult(gridView).categories);
		// Feed items take precedence: post items are added only when the result has no feed items.
		if (CListGridView.getListResult(gridView).feedItems.size() > 0) {
			Iterator iterator = CListGridView.getListResult(gridView).feedItems.iterator();
			while (iterator.hasNext()) {
				FeedItem feedItem = (FeedItem) iterator.next();
				CListGridView.getFeedItems(gridView).add(feedItem);
			}
			// Page 1 installs a new adapter over the kept list; later pages point the current
			// adapter at it and notify. A failing cast, when the installed adapter is of the other
			// kind, is swallowed.
			if (CListGridView.getPage(gridView) > 1) {
				try {
					((GridImageAdapter) CListGridView.getGridView(gridView)
							.getAdapter()).items = CListGridView.getFeedItems(gridView);
					((GridImageAdapter) CListGridView.getGridView(gridView)
							.getAdapter()).notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else
				CListGridView.getGridView(gridView)
						.setAdapter(new GridImageAdapter(gridView, CListGridView.getActivity(gridView)));
		} else if (CListGridView.getListResult(gridView).postItems.size() > 0) {
			Iterator iterator = CListGridView.getListResult(gridView).postItems.iterator();
			while (iterator.hasNext()) {
				PostItem postItem = (PostItem) iterator.next();
				CListGridView.getPostItems(gridView).add(postItem);
			}
			if (CListGridView.getPage(gridView) > 1) {
				try {
					((GridCardAdapter) CListGridView.getGridView(gridView)
							.getAdapter()).cards = CListGridView.getPostItems(gridView);
					((GridCardAdapter) CListGridView.getGridView(gridView)
							.getAdapter()).notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else
				CListGridView.getGridView(gridView)
						.setAdapter(new GridCardAdapter(gridView, CListGridView.getActivity(gridView)));
		}
		// These run after whichever branch ran, including a result with no items.
		CListGridView.setLoading(gridView, false);
		CListGridView.applyResult(gridView, CListGridView.getListResult(gridView));
		CListGridView.getProgressDialog(gridView).dismiss();
	}
}

/*
 * Loads the next page of a list when scrolling reaches its end.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.CListView;

public final class ListScrollListener implements ScrollCallback {
	private CListView listView;

	public ListScrollListener(CListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onScroll(int position, int visibleItemCount, int totalItemCount) {
		// Fires only if the list overflows, the last item is visible and this position is new;
		// e.g. position 7 with 3 visible of 10 triggers once.
		if ((visibleItemCount < totalItemCount)
				&& (position + visibleItemCount == totalItemCount)
				&& (position != CListView.getLastPosition(listView))) {
			CListView.setLastPosition(listView, position);
			// The footer is shown while the next page loads on a background thread.
			if ((CListView.getPage(listView) < CListView.getPageCount(listView)) && (!CListView.isLoading(listView))) {
				CListView.setRefreshing(listView, false);
				CListView.nextPage(listView);
				CListView.getFooterView(listView).setVisibility(View.VISIBLE);
				new Thread(CListView.getLoadTask(listView)).start();
			}
		}
	}
}

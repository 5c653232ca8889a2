/*
 * Watches a CListGridView's scrolling and starts loading the next page when the last row comes
 * into view. All paging state (last position, page, page count, loading flag, reload flag) lives
 * in the view and is read and written through its static accessors.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3313167.view.CListGridView;

public final class CListGridScrollListener implements
		android.widget.AbsListView.OnScrollListener {
	private CListGridView view;

	public CListGridScrollListener(CListGridView view) {
		this.view = view;
	}

	/**
	 * The outer test needs more items than fit on screen and the last one visible; e.g. first 15
	 * plus visible 5 equals total 20, so a load may start, while a list whose items all fit never
	 * loads more.
	 */
	public final void onScroll(AbsListView listView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// load the next page once the end of the list comes into view
		if (visibleItemCount < totalItemCount
				&& firstVisibleItem + visibleItemCount == totalItemCount) {
			// onScroll fires repeatedly while the end stays in view. Remembering firstVisibleItem
			// once a load starts allows one load per position.
			if (firstVisibleItem == CListGridView.getLastFirstVisible(this.view))
				return;

			// No load starts past the last page or while one is running. Reload false makes the
			// new page append to the list.
			if (CListGridView.getPage(this.view) < CListGridView.getPageCount(this.view)
					&& !CListGridView.isLoading(this.view)) {
				CListGridView.setLastFirstVisible(this.view, firstVisibleItem);
				CListGridView.setReload(this.view, false);

				// The page is advanced and the progress dialog shown on the UI thread before the
				// load task starts on its own thread.
				CListGridView.nextPage(this.view);
				CListGridView.getProgressDialog(this.view).show();
				new Thread(CListGridView.getLoadTask(this.view)).start();
			}
		}

	}

	public final void onScrollStateChanged(AbsListView listView, int scrollState) {
	}
}

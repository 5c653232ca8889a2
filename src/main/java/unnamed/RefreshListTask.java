/*
 * Merges a finished load into the grid view's lists and adapter. A reload clears both the feed
 * item and image lists. Otherwise the trailing loading placeholder of each list is removed before
 * the new page is appended. Feed items take precedence over post items: whichever kind the result
 * carries is appended, page 1 gets a new adapter, and later pages refresh the existing one.
 * Finally the task clears the loading flag, applies the result to the view and dismisses the
 * progress dialog.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CListGridImgTxtView;

import java.util.Iterator;

public final class RefreshListTask implements Runnable {
	private CListGridImgTxtView view;

	public RefreshListTask(CListGridImgTxtView view) {
		this.view = view;
	}

	public final void run() {
		// A reload, such as ImageClickListener requests, discards both lists before anything is
		// appended.
		if (CListGridImgTxtView.isReload(this.view)) {
			CListGridImgTxtView.getItems(this.view).clear();
			CListGridImgTxtView.getImages(this.view).clear();
		} else {
			// drop the trailing loading placeholder before appending the new page
			if (CListGridImgTxtView.getItems(this.view).size() > 0
					&& (CListGridImgTxtView.getItems(this.view).get(
							CListGridImgTxtView.getItems(this.view).size() - 1) instanceof LoadingFeedItem)) {
				CListGridImgTxtView.getItems(this.view).remove(
						CListGridImgTxtView.getItems(this.view).size() - 1);
				if (CListGridImgTxtView.getMode(this.view) == 1) {
					ItemGridAdapter adapter = (ItemGridAdapter) CListGridImgTxtView
							.getGridView(this.view).getAdapter();
					adapter.items = CListGridImgTxtView.getItems(this.view);
					adapter.notifyDataSetChanged();
				}
			}

			if (CListGridImgTxtView.getImages(this.view).size() > 0
					&& (CListGridImgTxtView.getImages(this.view).get(
							CListGridImgTxtView.getImages(this.view).size() - 1) instanceof LoadingImageItem)) {
				CListGridImgTxtView.getImages(this.view).remove(
						CListGridImgTxtView.getImages(this.view).size() - 1);
				if (CListGridImgTxtView.getMode(this.view) == 1) {
					ImageGridAdapter adapter = (ImageGridAdapter) CListGridImgTxtView
							.getGridView(this.view).getAdapter();
					adapter.images = CListGridImgTxtView.getImages(this.view);
					adapter.notifyDataSetChanged();
				}
			}
		}

		// Categories are merged when something is already listed and replaced when both lists are
		// empty, as on the first page or right after a reload.
		if (CListGridImgTxtView.getItems(this.view).size() > 0 || CListGridImgTxtView
				.getImages(this.view).size() > 0) {
			CListGridImgTxtView.updateCategories(this.view,
					CListGridImgTxtView.getResult(this.view).categories);
		} else {
			this.view
					.setCategories(CListGridImgTxtView.getResult(this.view).categories);
		}

		// When a result carries both feed and post items, only the feed items are shown.
		if (CListGridImgTxtView.getResult(this.view).feedItems.size() > 0) {
			Iterator feeds = CListGridImgTxtView.getResult(this.view).feedItems.iterator();

			while (feeds.hasNext()) {
				FeedItem feed = (FeedItem) feeds.next();
				CListGridImgTxtView.getItems(this.view).add(feed);
			}

			// Later pages keep the adapter and point it at the view's list. Any exception here,
			// including a failed cast, is swallowed and the grid is left as it was.
			if (CListGridImgTxtView.getCurrentPage(this.view) > 1) {
				try {
					ItemGridAdapter adapter = (ItemGridAdapter) CListGridImgTxtView
							.getGridView(this.view).getAdapter();
					adapter.items = CListGridImgTxtView.getItems(this.view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				// Page 1 gets a fresh adapter, which reads the view's list in its constructor.
				CListGridImgTxtView.getGridView(this.view)
						.setAdapter(
								new ItemGridAdapter(this.view,
										CListGridImgTxtView.getActivity(this.view)));
			}
		} else if (CListGridImgTxtView.getResult(this.view).postItems.size() > 0) {
			Iterator posts = CListGridImgTxtView.getResult(this.view).postItems.iterator();

			while (posts.hasNext()) {
				PostItem post = (PostItem) posts.next();
				CListGridImgTxtView.getImages(this.view).add(post);
			}

			if (CListGridImgTxtView.getCurrentPage(this.view) > 1) {
				try {
					ImageGridAdapter adapter = (ImageGridAdapter) CListGridImgTxtView
							.getGridView(this.view).getAdapter();
					adapter.images = CListGridImgTxtView.getImages(this.view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			} else {
				CListGridImgTxtView.getGridView(this.view)
						.setAdapter(
								new ImageGridAdapter(this.view,
										CListGridImgTxtView.getActivity(this.view)));
			}
		}

		// The loading flag is cleared even when the result held neither feed nor post items.
		CListGridImgTxtView.setLoading(this.view, false);

		CListGridImgTxtView.applyResult(this.view,
				CListGridImgTxtView.getResult(this.view));
		CListGridImgTxtView.getProgressDialog(this.view).dismiss();
	}
}

/*
 * Applies a fetched page of comments to the list view on the UI thread: on a refresh it clears the
 * list first, then appends the page's comments. It notifies the existing adapter for later pages,
 * or for the first page builds a new adapter around the same list and attaches it. The loading
 * flag is cleared at the end even when the page is empty.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

import java.util.Iterator;

public final class CommentListUpdater implements Runnable {
    private WeShopCommentListView view;

    public CommentListUpdater(WeShopCommentListView listView) {
        view = listView;
    }

    @Override
    public final void run() {
        if (WeShopCommentListView.isRefresh(view)) {
            WeShopCommentListView.getComments(view).clear();
        }
        if (WeShopCommentListView.getResult(view).comments.size() > 0) {
            Iterator iterator = WeShopCommentListView.getResult(view).comments.iterator();
            while (iterator.hasNext()) {
                WeShopCommentListView.getComments(view).add((Comment) iterator.next());
            }
            // Later pages reuse the adapter already bound to this list; a page index of 1 or less
            // builds and attaches a new one.
            if (WeShopCommentListView.getPageIndex(view) > 1) {
                WeShopCommentListView.getAdapter(view).notifyDataSetChanged();
            } else {
                WeShopCommentListView.setAdapter(view, new CommentAdapter(view, WeShopCommentListView.getContext(view), WeShopCommentListView.getAdapterConfig(view), WeShopCommentListView.getComments(view)));
                WeShopCommentListView.getListView(view).setAdapter(WeShopCommentListView.getAdapter(view));
            }
        }
        // Runs whether or not the page had comments, so another load can start.
        WeShopCommentListView.setLoading(view, false);
    }
}

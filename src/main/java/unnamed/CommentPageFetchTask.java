/*
 * Runs on a worker thread and stores the fetched page on the view, then either posts a failure
 * runnable or, on success, updates the totals and the footer's last-page flag and notifies the
 * view. The request and page index it reads are set earlier on the view, by the pager for later
 * pages.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

/**
 * Loads one page of 20 items: replies when the request type is 222, comments otherwise. It also
 * records the paging totals.
 */
public final class CommentPageFetchTask implements Runnable {
    final WeShopCommentListView view;

    public CommentPageFetchTask(WeShopCommentListView listView) {
        view = listView;
    }

    @Override
    public final void run() {
        // Loading is set before the fetch. Within this task it is cleared on a failed status or an
        // exception; otherwise the list update clears it.
        WeShopCommentListView.setLoading(view, true);
        try {
            // The request's actionParam is the id handed to either fetch, and the page size is
            // always 20.
            if (WeShopCommentListView.getRequest(view).actionType == 222) {
                WeShopCommentListView.setResult(view, AppUtils.fetchReplies(WeShopCommentListView.getContext(view), WeShopCommentListView.getRequest(view).actionParam, WeShopCommentListView.getPageIndex(view), 20));
            } else {
                WeShopCommentListView.setResult(view, AppUtils.fetchComments(WeShopCommentListView.getContext(view), WeShopCommentListView.getRequest(view).actionParam, WeShopCommentListView.getPageIndex(view), 20));
            }
            // A failed status shows the server message through the handler.
            if (!WeShopCommentListView.getResult(view).status.success) {
                WeShopCommentListView.setLoading(view, false);
                WeShopCommentListView.getHandler(view).post(new CommentPageFailRunnable(this));
            } else {
                // The totals are taken from each successful reply's paging, so every later page
                // refreshes them.
                WeShopCommentListView.setTotalCount(view, WeShopCommentListView.getResult(view).paging.totalCount);
                WeShopCommentListView.setPageCount(view, WeShopCommentListView.getResult(view).paging.pageCount);
                // Marks the last page when the index equals pageCount, e.g. page 3 of 3.
                if (WeShopCommentListView.getPageIndex(view) == WeShopCommentListView.getPageCount(view)) {
                    // lastPage makes the pager's next load-more stop the footer instead of
                    // fetching again.
                    WeShopCommentListView.getListView(view).lastPage = true;
                } else {
                    WeShopCommentListView.getListView(view).lastPage = false;
                }
                WeShopCommentListView.notifyUpdate(view);
            }
        } catch (Exception e) {
            WeShopCommentListView.setLoading(view, false);
            // An exception goes to CommentLoadErrorRunnable through the handler, after loading is
            // cleared so a later request may start.
            WeShopCommentListView.getHandler(view).post(new CommentLoadErrorRunnable(this, e));
        }
    }
}

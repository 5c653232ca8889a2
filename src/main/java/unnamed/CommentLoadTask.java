package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

/**
 * Runs off the UI thread. Every run flips between all comments and the user's own, always loading
 * page 1 with 20 per page.
 */
public final class CommentLoadTask implements Runnable {
    final WeShopCommentListView commentView;

    public CommentLoadTask(WeShopCommentListView weShopCommentListView) {
        commentView = weShopCommentListView;
    }

    @Override
    public final void run() {
        try {
            CommentPage result;
            // Toggles between all comments and only the user's own comments
            if (WeShopCommentListView.isSelfOnly(this.commentView)) {
                WeShopCommentListView.getRequest(this.commentView).actionParam = WeShopCommentListView.getBaseUrl(this.commentView);
                result = AppUtils.fetchComments(WeShopCommentListView.getContext(this.commentView),
                        WeShopCommentListView.getRequest(this.commentView).actionParam, 1, 20);
                // The flag flips only after the request returns, so an exception leaves the mode
                // unchanged.
                WeShopCommentListView.setSelfOnly(this.commentView, false);
            } else {
                WeShopCommentListView.getRequest(this.commentView).actionParam = WeShopCommentListView.getBaseUrl(this.commentView) + "&self=1";
                result = AppUtils.fetchComments(WeShopCommentListView.getContext(this.commentView),
                        WeShopCommentListView.getRequest(this.commentView).actionParam, 1, 20);
                WeShopCommentListView.setSelfOnly(this.commentView, true);
            }
            if (result.status.success) {
                WeShopCommentListView.setPageCount(this.commentView, result.paging.pageCount);
                WeShopCommentListView.setPageIndex(this.commentView, result.paging.currentPage);
                // The footer is marked finished when the server reports the last page, e.g.
                // pageIndex 3 of totalPages 3.
                if (WeShopCommentListView.getPageIndex(this.commentView) == WeShopCommentListView.getPageCount(this.commentView)) {
                    WeShopCommentListView.getListView(this.commentView).lastPage = true;
                } else {
                    WeShopCommentListView.getListView(this.commentView).lastPage = false;
                }
                // The list is replaced only when the new page has rows, so an empty result keeps
                // the previous comments.
                if (result.comments.size() > 0) {
                    if (WeShopCommentListView.getAdapter(this.commentView) != null) {
                        // The list the adapter shows is replaced and refreshed on the handler's
                        // thread, the UI thread.
                        WeShopCommentListView.getHandler(this.commentView).post(new CommentLoadSuccessTask(this, result));
                    }
                } else {
                    // An empty result resets the stored url and the mode to all comments, the
                    // list kept, and, on the UI thread, shows a short toast and closes the
                    // progress dialog.
                    WeShopCommentListView.getRequest(this.commentView).actionParam = WeShopCommentListView.getBaseUrl(this.commentView);
                    WeShopCommentListView.setSelfOnly(this.commentView, false);
                    WeShopCommentListView.getHandler(this.commentView).post(new CommentEmptyRunnable(this));
                }
            } else {
                // A failed page keeps the list too, so the url and mode go back to all comments;
                // the dialog is closed and the server's message shown on the UI thread.
                WeShopCommentListView.getRequest(this.commentView).actionParam = WeShopCommentListView.getBaseUrl(this.commentView);
                WeShopCommentListView.setSelfOnly(this.commentView, false);
                WeShopCommentListView.getHandler(this.commentView).post(new CommentLoadFailTask(this, result.status));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception still dismisses the progress dialog, through the handler.
            WeShopCommentListView.getHandler(this.commentView).post(new CommentLoadFailTask(this));
        }
    }
}

/*
 * Posted to the comment list's handler by the pager after it raises the page index, so
 * loadComments runs on that handler's thread with the new index.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

/**
 * Runnable that only calls loadComments on the given view. It holds the view until run.
 */
public final class CommentLoadMoreTask implements Runnable {
    private WeShopCommentListView commentView;

    public CommentLoadMoreTask(WeShopCommentListView weShopCommentListView) {
        commentView = weShopCommentListView;
    }

    @Override
    public final void run() {
        WeShopCommentListView.loadComments(commentView);
    }
}

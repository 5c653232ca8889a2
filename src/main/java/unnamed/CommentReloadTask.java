package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

/**
 * Runnable that only calls loadComments on the given view. It holds the view until run.
 */
public final class CommentReloadTask implements Runnable {
    private WeShopCommentListView commentView;

    public CommentReloadTask(WeShopCommentListView weShopCommentListView) {
        commentView = weShopCommentListView;
    }

    @Override
    public final void run() {
        WeShopCommentListView.loadComments(commentView);
    }
}

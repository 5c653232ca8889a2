/*
 * Shows the message of an exception from a comment page fetch through the list view's showMessage,
 * using the view's context.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

final class CommentLoadErrorRunnable implements Runnable {
    private CommentPageFetchTask task;
    private Exception error;

    CommentLoadErrorRunnable(CommentPageFetchTask task, Exception e) {
        this.task = task;
        error = e;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(task.view, WeShopCommentListView.getContext(task.view), error.getMessage());
    }
}

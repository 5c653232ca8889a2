/*
 * Reads the message from the view's stored result, so it relies on CommentPageFetchTask having set
 * that result before posting this runnable.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

final class CommentPageFailRunnable implements Runnable {
    private CommentPageFetchTask task;

    CommentPageFailRunnable(CommentPageFetchTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Shows the status message of the last fetched result; it is posted through the list's
        // handler.
        WeShopCommentListView.showMessage(task.view, WeShopCommentListView.getContext(task.view), WeShopCommentListView.getResult(task.view).status.message);
    }
}

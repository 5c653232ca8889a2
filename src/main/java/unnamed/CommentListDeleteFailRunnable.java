/*
 * Built by CommentListDeleteTask for both a failed status and an exception; it reaches the list
 * view and activity through the task's parent listener and that listener's adapter.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

final class CommentListDeleteFailRunnable implements Runnable {
    private CommentListDeleteTask parent;
    private StatusResult result;

    CommentListDeleteFailRunnable(CommentListDeleteTask task, StatusResult status) {
        parent = task;
        result = status;
    }

    @Override
    public final void run() {
        // Shows the message of the failed delete result; it is posted through the list's handler.
        WeShopCommentListView.showMessage(parent.parent.adapter.listView, parent.parent.adapter.activity, result.message);
    }
}

package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

/**
 * Dismisses the progress dialog and shows the server's message when there is one. The previous
 * comments stay on screen.
 */
final class CommentLoadFailTask implements Runnable {
    private CommentLoadTask loadTask;
    private StatusResult status;

    CommentLoadFailTask(CommentLoadTask commentLoadTask) {
        loadTask = commentLoadTask;
    }

    CommentLoadFailTask(CommentLoadTask commentLoadTask, StatusResult result) {
        loadTask = commentLoadTask;
        status = result;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(loadTask.commentView).dismiss();
        if (status != null) {
            WeShopCommentListView.showMessage(loadTask.commentView, WeShopCommentListView.getContext(loadTask.commentView), status.message);
        }
    }
}

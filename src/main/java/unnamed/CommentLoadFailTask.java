package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

/**
 * Only dismisses the progress dialog. The previous comments stay on screen.
 */
final class CommentLoadFailTask implements Runnable {
    private CommentLoadTask loadTask;

    CommentLoadFailTask(CommentLoadTask commentLoadTask) {
        loadTask = commentLoadTask;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(loadTask.commentView).dismiss();
    }
}

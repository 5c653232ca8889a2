/*
 * Reaches the comment list through the load task's commentView field, closes its progress dialog
 * and shows a short toast whose text comes from a string resource id.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

/**
 * The toggled list had no comments: the progress dialog closes and a short toast says so.
 */
final class CommentEmptyRunnable implements Runnable {
    private CommentLoadTask loadTask;

    CommentEmptyRunnable(CommentLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(loadTask.commentView).dismiss();
        Toast.makeText(WeShopCommentListView.getContext(loadTask.commentView), 2131165563, Toast.LENGTH_SHORT).show();
    }
}

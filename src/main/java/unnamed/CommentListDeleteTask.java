/*
 * Runs on a worker thread for one comment's delete, taking the comment id from the listener held
 * in parent. It reports back only by posting runnables to the list's handler, so every view change
 * happens on that handler's thread.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

/**
 * Background delete request. On failure it shows the server message; on success it fades the row
 * out.
 */
final class CommentListDeleteTask implements Runnable {
    final LikeClickListener parent;

    CommentListDeleteTask(LikeClickListener listener) {
        parent = listener;
    }

    @Override
    public final void run() {
        try {
            // Every outcome posts exactly one runnable: the fail runnable on a false status or an
            // exception, the fade-out on success.
            StatusResult result = AppUtils.deleteComment(parent.adapter.activity, parent.comment.commentId);
            if (!result.success) {
                WeShopCommentListView.getHandler(parent.adapter.listView).post(new CommentListDeleteFailRunnable(this, result));
            } else {
                WeShopCommentListView.getHandler(parent.adapter.listView).post(new CommentFadeOutRunnable(this));
            }
        } catch (Exception e) {
            // An exception is logged and shown as the failure message.
            e.printStackTrace();
            WeShopCommentListView.getHandler(parent.adapter.listView).post(new CommentListDeleteFailRunnable(this, new StatusResult(e.toString())));
        }
    }
}

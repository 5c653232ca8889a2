package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

/**
 * Background like request. On failure it shows the server message; on success it fades the row
 * out.
 */
final class CommentLikeTask implements Runnable {
    final LikeClickListener parent;

    CommentLikeTask(LikeClickListener listener) {
        parent = listener;
    }

    @Override
    public final void run() {
        try {
            StatusResult result = AppUtils.deleteComment(parent.adapter.activity, parent.comment.commentId);
            if (!result.success) {
                WeShopCommentListView.getHandler(parent.adapter.listView).post(new LikeResultUpdater(this, result));
            } else {
                WeShopCommentListView.getHandler(parent.adapter.listView).post(new CommentFadeOutRunnable(this));
            }
        } catch (Exception e) {
            // An exception is logged and shown as the failure message.
            e.printStackTrace();
            WeShopCommentListView.getHandler(parent.adapter.listView).post(new LikeResultUpdater(this, new StatusResult(e.toString())));
        }
    }
}

/*
 * Posts the typed comment from a worker thread. It reads the item and shop ids from the request's
 * query string, clears the reply target if its prefix was removed from the text, calls
 * AppUtils.submitComment, and posts a success or failure task to the view's handler.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

public final class CommentSendTask implements Runnable {
    final WeShopCommentListView commentView;

    public CommentSendTask(WeShopCommentListView weShopCommentListView) {
        commentView = weShopCommentListView;
    }

    @Override
    public final void run() {
        try {
            // Expects at least three &-separated key=value parts, with the item id second and the
            // shop id third; for example, "p&a=12&b=34" yields 12 and 34. The keys are not
            // checked. A shorter or non-numeric string throws, and the catch below then sends
            // nothing.
            String[] parts = WeShopCommentListView.getRequest(this.commentView).actionParam.split("&");
            long itemId = Long.parseLong(parts[1].split("=")[1]);
            long shopId = Long.parseLong(parts[2].split("=")[1]);
            // Drop the reply target once its prefix is no longer in the input
            if (WeShopCommentListView.getReplyPrefix(this.commentView) == null
                    || WeShopCommentListView.getInputEdit(this.commentView).getText().toString()
                    .indexOf(WeShopCommentListView.getReplyPrefix(this.commentView)) == -1) {
                // Zero is the value sent for both ids when there is no reply target.
                WeShopCommentListView.setReplyCommentId(this.commentView, 0L);
                WeShopCommentListView.setReplyUserId(this.commentView, 0L);
            }
            DetailTag result = AppUtils.submitComment(WeShopCommentListView.getContext(this.commentView), itemId,
                    WeShopCommentListView.getInputEdit(this.commentView).getText().toString(),
                    WeShopCommentListView.getReplyCommentId(this.commentView),
                    WeShopCommentListView.getReplyUserId(this.commentView), shopId, "", "");
            if (result.status.success) {
                WeShopCommentListView.getHandler(this.commentView).post(new CommentSendSuccessTask(this, result));
            } else {
                WeShopCommentListView.getHandler(this.commentView).post(new CommentSendFailTask(this, result));
            }
        } catch (Exception e) {
            // Exceptions are only logged. No task is posted, so the dialog state and the input
            // text stay as they were.
            e.printStackTrace();
        }
    }
}

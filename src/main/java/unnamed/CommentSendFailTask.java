/*
 * Runs on the UI thread after the server rejects a comment and shows its status message. The input
 * text, the reply target and the list are left as they were, so nothing typed is lost.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

final class CommentSendFailTask implements Runnable {
    private CommentSendTask sendTask;
    private DetailTag sendResult;

    CommentSendFailTask(CommentSendTask commentSendTask, DetailTag detailTag) {
        sendTask = commentSendTask;
        sendResult = detailTag;
    }

    @Override
    public final void run() {
        WeShopCommentListView.showMessage(sendTask.commentView, WeShopCommentListView.getContext(sendTask.commentView), sendResult.status.message);
    }
}

/*
 * Runs off the UI thread to send one approval for the clicked comment to the server, then posts
 * exactly one of three runnables to the list view's handler. The runnables cover success, a server
 * refusal and an exception, and every one of them dismisses the progress dialog.
 */
package unnamed;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.WeShopCommentListView;

final class CommentApprovalTask implements Runnable {
    final CommentApprovalClickListener parent;

    CommentApprovalTask(CommentApprovalClickListener listener) {
        parent = listener;
    }

    @Override
    public final void run() {
        try {
            BaseActivity activity = parent.adapter.activity;
            long commentId = parent.comment.commentId;
            String url = AppConfig.getServerUrl(activity, "");
            url = url + "/weshop/item/WsCommentApproval." + AppConfig.pageExtension + "?commentId=" + commentId + AppConfig.getCommonParams(activity);
            // The StatusInfo value of the response decides between success and refusal, and
            // carries the message the toast shows.
            StatusResult result = new StatusResult(HttpClient.request(activity, url, 0, true, false).getValue("StatusInfo"));
            if (result.success) {
                WeShopCommentListView.getHandler(parent.adapter.listView).post(new ApprovalSuccessRunnable(this, result));
            } else {
                WeShopCommentListView.getHandler(parent.adapter.listView).post(new ApprovalFailureRunnable(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
            WeShopCommentListView.getHandler(parent.adapter.listView).post(new ApprovalErrorRunnable(this));
        }
    }
}

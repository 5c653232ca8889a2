/*
 * Posted to the comment list's handler when the server rejects an approval: it dismisses the
 * progress dialog and toasts the server's message, leaving the comment's approval count unchanged.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

final class ApprovalFailureRunnable implements Runnable {
    private CommentApprovalTask parent;
    private StatusResult result;

    ApprovalFailureRunnable(CommentApprovalTask task, StatusResult status) {
        parent = task;
        result = status;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView).dismiss();
        Toast.makeText(parent.parent.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }
}

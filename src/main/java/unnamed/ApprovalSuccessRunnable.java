/*
 * Posted to the comment list's handler when the server accepts an approval: it dismisses the
 * progress dialog, adds one to the comment's approval count, updates the row label and toasts the
 * server's message.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopCommentListView;

final class ApprovalSuccessRunnable implements Runnable {
    private CommentApprovalTask parent;
    private StatusResult result;

    ApprovalSuccessRunnable(CommentApprovalTask task, StatusResult status) {
        parent = task;
        result = status;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView).dismiss();
        parent.parent.comment.approvalCount++;
        // Uses the holder captured when the row was clicked; e.g. a count of 4 becomes 5 and the
        // label reads the comment_ding string, a space, then 5.
        parent.parent.holder.approvalCountView.setText(parent.parent.adapter.activity.getResources().getString(R.string.comment_ding) + " " + parent.parent.comment.approvalCount);
        Toast.makeText(parent.parent.adapter.listView.getContext(), result.message, Toast.LENGTH_SHORT).show();
    }
}

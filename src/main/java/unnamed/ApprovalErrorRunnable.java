/*
 * Runs on the comment list's handler after an approval request throws, and only dismisses the
 * progress dialog, showing the user no message.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

final class ApprovalErrorRunnable implements Runnable {
    private CommentApprovalTask parent;

    ApprovalErrorRunnable(CommentApprovalTask task) {
        parent = task;
    }

    @Override
    public final void run() {
        WeShopCommentListView.getProgressDialog(parent.parent.adapter.listView).dismiss();
    }
}

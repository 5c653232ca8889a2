package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

final class LikeResultUpdater implements Runnable {
    private CommentLikeTask parent;
    private StatusResult result;

    LikeResultUpdater(CommentLikeTask task, StatusResult status) {
        parent = task;
        result = status;
    }

    @Override
    public final void run() {
        // Shows the message of the failed like result; it is posted through the list's handler.
        WeShopCommentListView.showMessage(parent.parent.adapter.listView, parent.parent.adapter.activity, result.message);
    }
}

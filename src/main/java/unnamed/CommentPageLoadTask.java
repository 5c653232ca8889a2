package unnamed;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

public final class CommentPageLoadTask implements Runnable {
    private WeShopCommentListView view;

    public CommentPageLoadTask(WeShopCommentListView listView) {
        view = listView;
    }

    @Override
    public final void run() {
        try {
            // Always reloads page 1 of replies, 20 per page.
            CommentPage page = AppUtils.fetchReplies(WeShopCommentListView.getContext(view), WeShopCommentListView.getRequest(view).actionParam, 1, 20);
            if (page.status.success) {
                // A refresh makes the update, on the UI thread, clear the list so page 1 replaces it
                // rather than appends to it.
                WeShopCommentListView.setRefresh(view, true);
                WeShopCommentListView.setResult(view, page);
                WeShopCommentListView.notifyUpdate(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

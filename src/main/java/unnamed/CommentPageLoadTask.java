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
                // Clearing before setResult makes page 1 replace the list rather than append to it.
                WeShopCommentListView.getComments(view).clear();
                WeShopCommentListView.setResult(view, page);
                WeShopCommentListView.notifyUpdate(view);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

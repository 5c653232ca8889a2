/*
 * Both entry points check the view's loading flag so no request starts while one runs, and set the
 * refresh flag and page index before posting the work to the view's handler, where the posted task
 * reads them.
 */
package unnamed;

import cn.ralrotra.client3313167.component.XListView;
import cn.ralrotra.client3313167.view.WeShopCommentListView;

/**
 * The menu's Refresh loads page 1 afresh; the list's footer loads the next page.
 */
public final class CommentListPager implements ActionCallback, XListView.LoadMoreListener {
    private WeShopCommentListView view;

    public CommentListPager(WeShopCommentListView view) {
        this.view = view;
    }

    @Override
    public final void onAction() {
        if (!WeShopCommentListView.isLoading(view)) {
            WeShopCommentListView.setRefresh(view, true);
            WeShopCommentListView.setPageIndex(view, 1);
            WeShopCommentListView.getHandler(view).post(new CommentRefreshTask(view));
        }
    }

    @Override
    public final void onLoadMore() {
        // On the last page the footer is stopped with false and no request is made.
        if (WeShopCommentListView.getListView(view).lastPage) {
            WeShopCommentListView.getListView(view).stopLoadMore(false);
        } else if (!WeShopCommentListView.isLoading(view)) {
            WeShopCommentListView.setRefresh(view, false);
            // The page index is raised before the load is posted; e.g. from page 2 the next
            // request asks for page 3.
            WeShopCommentListView.setPageIndex(view, WeShopCommentListView.getPageIndex(view) + 1);
            WeShopCommentListView.getHandler(view).post(new CommentLoadMoreTask(view));
        }
    }
}

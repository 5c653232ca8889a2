/*
 * Called by the XListView when its footer asks for more rows.
 */
package unnamed;

import cn.ralrotra.client3313167.component.XListView;
import cn.ralrotra.client3313167.view.MListView;

/**
 * The footer asks for the next page, unless the last one is shown.
 */
public final class MListLoadMoreListener implements XListView.LoadMoreListener {
    private MListView listView;

    public MListLoadMoreListener(MListView listView) {
        this.listView = listView;
    }

    @Override
    public final void onLoadMore() {
        if (MListView.getListView(listView).lastPage) {
            MListView.getListView(listView).stopLoadMore(false);
        } else {
            // The next page number assumes 20 rows per page. With 40 rows loaded it asks for page
            // 3, and 45 rows also give page 3 through integer division.
            MListView.setPage(listView, MListView.getItems(listView).size() / 20 + 1);
            // The update is posted to the view's handler rather than run inside the footer
            // callback.
            MListView.getHandler(listView).post(new MListUpdateRunnable(listView));
        }
    }
}

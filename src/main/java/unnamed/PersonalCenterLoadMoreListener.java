/*
 * Forwards the list's load-more callback to the personal center view's loadMore, so paging stays
 * in the view.
 */
package unnamed;

import cn.ralrotra.client3313167.component.XListView;
import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadMoreListener implements XListView.LoadMoreListener {
    private WeShopPersonalCenterView view;

    public PersonalCenterLoadMoreListener(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    public void onLoadMore() {
        WeShopPersonalCenterView.loadMore(view);
    }
}

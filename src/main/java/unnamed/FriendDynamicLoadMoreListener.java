/*
 * Connects the XListView load-more callback to the friend-dynamic view and hands each load-more
 * request to its static loadMore routine.
 */
package unnamed;

import cn.ralrotra.client3313167.component.XListView;
import cn.ralrotra.client3313167.view.WeShopFriendDynamicView;

public final class FriendDynamicLoadMoreListener implements XListView.LoadMoreListener {
    private WeShopFriendDynamicView view;

    public FriendDynamicLoadMoreListener(WeShopFriendDynamicView view) {
        this.view = view;
    }

    @Override
    public void onLoadMore() {
        WeShopFriendDynamicView.loadMore(view);
    }
}

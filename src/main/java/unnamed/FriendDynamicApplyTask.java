/*
 * Replaces the friend dynamic view's content with a newly fetched page. It resets the page index
 * to 1, clears and refills the view's item list, rebinds and refreshes the adapter, then ends the
 * loading state.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopFriendDynamicView;

final class FriendDynamicApplyTask implements Runnable {
    private FriendDynamicReloadTask outer;
    private FeedPage page;

    FriendDynamicApplyTask(FriendDynamicReloadTask task, FeedPage page) {
        this.outer = task;
        this.page = page;
    }

    public final void run() {
        WeShopFriendDynamicView.setPageIndex(this.outer.view, 1);
        // The list is cleared in place, so the adapter is rebound to the same list object, which
        // now holds only the new page.
        WeShopFriendDynamicView.getItems(this.outer.view).clear();
        WeShopFriendDynamicView.addItems(this.outer.view, this.page.items);
        WeShopFriendDynamicView.getAdapter(this.outer.view).items = WeShopFriendDynamicView.getItems(this.outer.view);
        WeShopFriendDynamicView.getAdapter(this.outer.view).notifyDataSetChanged();
        WeShopFriendDynamicView.onLoadFinished(this.outer.view);
    }
}

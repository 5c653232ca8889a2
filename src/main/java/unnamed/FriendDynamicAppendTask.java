/*
 * Applies a further page of friend dynamics to the view. It appends the page's items to the view's
 * item list, points the adapter at that list, refreshes it and signals that loading has finished.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopFriendDynamicView;

final class FriendDynamicAppendTask implements Runnable {
    private FriendDynamicMoreLoadTask outer;
    private FeedPage page;

    FriendDynamicAppendTask(FriendDynamicMoreLoadTask task, FeedPage page) {
        this.outer = task;
        this.page = page;
    }

    public final void run() {
        // An empty page leaves the list as it is, but the adapter is still refreshed and loading
        // still ends.
        if (this.page.items.size() > 0) {
            WeShopFriendDynamicView.getItems(this.outer.view).addAll(this.page.items);
        }
        WeShopFriendDynamicView.getAdapter(this.outer.view).items = WeShopFriendDynamicView.getItems(this.outer.view);
        WeShopFriendDynamicView.getAdapter(this.outer.view).notifyDataSetChanged();
        WeShopFriendDynamicView.onLoadFinished(this.outer.view);
    }
}

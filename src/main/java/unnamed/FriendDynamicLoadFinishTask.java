package unnamed;

import cn.ralrotra.client3313167.view.WeShopFriendDynamicView;

/**
 * Only ends the view's loading state, without fetching anything.
 */
public final class FriendDynamicRefreshTask implements Runnable {
    private WeShopFriendDynamicView view;

    public FriendDynamicRefreshTask(WeShopFriendDynamicView weShopFriendDynamicView) {
        this.view = weShopFriendDynamicView;
    }

    public final void run() {
        WeShopFriendDynamicView.onLoadFinished(this.view);
    }
}

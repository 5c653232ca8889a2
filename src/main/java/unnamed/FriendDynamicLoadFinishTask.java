/*
 * Runnable wrapper that lets a handler or thread call WeShopFriendDynamicView.onLoadFinished for
 * one view at a later time.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopFriendDynamicView;

/**
 * Only ends the view's loading state, without fetching anything.
 */
public final class FriendDynamicLoadFinishTask implements Runnable {
    private WeShopFriendDynamicView view;

    public FriendDynamicLoadFinishTask(WeShopFriendDynamicView weShopFriendDynamicView) {
        this.view = weShopFriendDynamicView;
    }

    public final void run() {
        WeShopFriendDynamicView.onLoadFinished(this.view);
    }
}

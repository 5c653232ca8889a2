/*
 * Click handler for an item cell on the shop home that picks one of the item's actions and
 * navigates to it from the home view's activity.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopShopHomeView;

/**
 * Opens an item's default action: the first one marked default, else the first.
 */
public final class ShopItemClickListener implements View.OnClickListener {
    private WeShopShopHomeView homeView;
    private FeedItem item;

    public ShopItemClickListener(WeShopShopHomeView homeView, FeedItem item) {
        this.homeView = homeView;
        this.item = item;
    }

    public final void onClick(View cell) {
        // With no actions the click does nothing, which also keeps get(0) from failing.
        if (item.actions.isEmpty()) {
            return;
        }
        ActionItem action = (ActionItem) item.actions.get(0);
        // The scan stops at the first default. For actions A, B and C with B and C marked default
        // it opens B, and with none marked default it opens A.
        for (int i = 0; i < item.actions.size(); i++) {
            if (((ActionItem) item.actions.get(i)).isDefault) {
                action = (ActionItem) item.actions.get(i);
                break;
            }
        }
        ActionNavigator.navigate(WeShopShopHomeView.getActivity(homeView), action, null);
    }
}

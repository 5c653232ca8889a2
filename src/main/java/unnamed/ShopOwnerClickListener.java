/*
 * Opens a user page for the shop's owner, navigating with action type 200009 and the owner id as
 * hpUid; the contact listener does the same with the contact id.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class ShopOwnerClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShopOwnerClickListener(WeShopDetailPageView pageView) {
        view = pageView;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200009;
        actionItem.actionParam = "&hpUid=" + WeShopDetailPageView.getHolder(view).shop.ownerId;
        ActionNavigator.navigate(WeShopDetailPageView.getActivity(view), actionItem, null);
    }
}

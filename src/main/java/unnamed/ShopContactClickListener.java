/*
 * Opens a user page for the shop's contact, navigating with action type 200009 and the contact id
 * as hpUid, the same action used for the owner and comment authors.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class ShopContactClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShopContactClickListener(WeShopDetailPageView pageView) {
        view = pageView;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200009;
        actionItem.actionParam = "&hpUid=" + WeShopDetailPageView.getHolder(view).shop.contactId;
        ActionNavigator.navigate(WeShopDetailPageView.getActivity(view), actionItem, null);
    }
}

/*
 * Navigates from the detail page to the shop with action type 200010, passing the holder's shop id
 * as the shopId parameter of the action.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class ShopIdClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShopIdClickListener(WeShopDetailPageView pageView) {
        view = pageView;
    }

    @Override
    public final void onClick(View v) {
        ActionItem actionItem = new ActionItem();
        actionItem.actionType = 200010;
        actionItem.actionParam = "&shopId=" + WeShopDetailPageView.getHolder(view).shop.id;
        ActionNavigator.navigate(WeShopDetailPageView.getActivity(view), actionItem, null);
    }
}

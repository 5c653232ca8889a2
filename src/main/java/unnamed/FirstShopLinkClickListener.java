/*
 * Click handler that sends the detail page's activity to the action of the first shop link in the
 * page's holder, with null as the extra argument, through ActionNavigator.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class FirstShopLinkClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public FirstShopLinkClickListener(WeShopDetailPageView pageView) {
        view = pageView;
    }

    @Override
    public final void onClick(View v) {
        // Needs links to hold at least one entry, and entry 0 must be a ShopLink.
        ActionNavigator.navigate(WeShopDetailPageView.getActivity(view), ((ShopLink) WeShopDetailPageView.getHolder(view).links.get(0)).action, null);
    }
}

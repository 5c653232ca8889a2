/*
 * On click, opens the action of the second link in the detail page's holder through
 * ActionNavigator, with the page's activity and a null third argument.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class SecondShopLinkClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public SecondShopLinkClickListener(WeShopDetailPageView pageView) {
        view = pageView;
    }

    @Override
    public final void onClick(View v) {
        // Needs links to hold at least two entries, and entry 1 must be a ShopLink.
        ActionNavigator.navigate(WeShopDetailPageView.getActivity(view), ((ShopLink) WeShopDetailPageView.getHolder(view).links.get(1)).action, null);
    }
}

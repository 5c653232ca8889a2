/*
 * Opens the action of the third link row on the detail page.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class ThirdShopLinkClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ThirdShopLinkClickListener(WeShopDetailPageView pageView) {
        view = pageView;
    }

    /**
     * The holder is read at click time, so the links in place when the row is tapped are the ones
     * used.
     */
    @Override
    public final void onClick(View v) {
        // Needs links to hold at least three entries, and entry 2 must be a ShopLink.
        ActionNavigator.navigate(WeShopDetailPageView.getActivity(view), ((ShopLink) WeShopDetailPageView.getHolder(view).links.get(2)).action, null);
    }
}

/*
 * Opens the shop's action from the detail page's holder when the shop image is tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class ShopImageClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public ShopImageClickListener(WeShopDetailPageView pageView) {
        view = pageView;
    }

    @Override
    public final void onClick(View v) {
        // Navigates only while a network is available; with no network the click is dropped
        // without any message.
        if (DensityUtils.isNetworkAvailable(WeShopDetailPageView.getActivity(view))) {
            // The action is read from the holder's shop at click time, so whatever holder is in
            // place when tapped is the one used.
            ActionNavigator.navigate(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getHolder(view).shop.action, null);
        }
    }
}

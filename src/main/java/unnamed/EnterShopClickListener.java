/*
 * Opens the shop action held by the detail page's holder through ActionNavigator. It passes the
 * page's activity as the context and null as the last argument, and does so only after the network
 * check.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class EnterShopClickListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public EnterShopClickListener(WeShopDetailPageView pageView) {
        view = pageView;
    }

    @Override
    public final void onClick(View v) {
        // Navigates to the shop action only while a network is reported available; otherwise the
        // click does nothing.
        if (DensityUtils.isNetworkAvailable(WeShopDetailPageView.getActivity(view))) {
            ActionNavigator.navigate(WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getHolder(view).shop.action, null);
        }
    }
}

/*
 * On failure the same instance runs twice. The first pass, on the worker thread, fetches the shop
 * named by the action item's actionParam; it then posts itself back with message set.
 */
package unnamed;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopShopHomeView;

/**
 * Loads the shop's home on a worker thread, then shows it on the UI thread, or the reason when
 * it did not come.
 */
public final class ShopHomeLoadTask implements Runnable {
    private WeShopShopHomeView homeView;
    private String message;

    public ShopHomeLoadTask(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    public final void run() {
        if (message != null) {
            WeShopShopHomeView.showMessage(homeView, WeShopShopHomeView.getActivity(homeView), message);
            return;
        }
        try {
            ShopHome home = AppUtils.fetchShopHome(WeShopShopHomeView.getActivity(homeView), WeShopShopHomeView.getActionItem(homeView).actionParam);
            if (home.status.success) {
                WeShopShopHomeView.setShopHome(homeView, home);
                // Success posts a separate refresh task, so this instance never runs a second time
                // and message stays null.
                WeShopShopHomeView.getHandler(homeView).post(new SearchViewRefreshTask(homeView));
                return;
            }
            message = home.status.message;
        } catch (Exception e) {
            // Any exception, whatever its cause, shows the generic connect-failed text.
            message = WeShopShopHomeView.getActivity(homeView).getString(R.string.api_connect_failed);
        }
        WeShopShopHomeView.getHandler(homeView).post(this);
    }
}

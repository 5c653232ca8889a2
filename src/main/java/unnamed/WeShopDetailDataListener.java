/*
 * Receives WeShopDetailDataTask's result on the main thread and chooses one of three outcomes: a
 * connection message, the server's message, or binding the detail to the page.
 */
package unnamed;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopDetailPageView;

/**
 * Hands a loaded item to its page, or tells why it could not be loaded.
 */
public final class WeShopDetailDataListener {
    private WeShopDetailPageView view;

    public WeShopDetailDataListener(WeShopDetailPageView view) {
        this.view = view;
    }

    final void onDetailLoaded(WeShopDetail detail) {
        // A null detail means the fetch threw, so the fixed connection-failure string is shown
        // instead of any server text.
        if (detail == null) {
            WeShopDetailPageView.showMessage(view, WeShopDetailPageView.getActivity(view), WeShopDetailPageView.getActivity(view).getString(R.string.api_connect_failed));
        } else if (!detail.status.success) {
            WeShopDetailPageView.showMessage(view, WeShopDetailPageView.getActivity(view), detail.status.message);
        } else {
            view.bind(detail);
        }
    }
}

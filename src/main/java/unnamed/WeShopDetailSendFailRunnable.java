/*
 * Runs on the main thread after WeShopDetailHolder posts it and reaches the page through the
 * holder's host. It only shows the failure message, leaving the comment field and the reply ids
 * untouched.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

/**
 * Posted runnable that hands the tag's status message to showMessage on the page view.
 */
final class WeShopDetailSendFailRunnable implements Runnable {
    private WeShopDetailHolder owner;
    private DetailTag item;

    WeShopDetailSendFailRunnable(WeShopDetailHolder holder, DetailTag tag) {
        owner = holder;
        item = tag;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(owner.host.view, WeShopDetailPageView.getActivity(owner.host.view), item.status.message);
    }
}

package unnamed;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

/**
 * Posted runnable that hands the tag's status message to showShopImage on the page view.
 */
final class ShopPageUpdater implements Runnable {
    private WeShopDetailHolder owner;
    private DetailTag item;

    ShopPageUpdater(WeShopDetailHolder holder, DetailTag tag) {
        owner = holder;
        item = tag;
    }

    @Override
    public final void run() {
        WeShopDetailPageView.showMessage(owner.host.view, WeShopDetailPageView.getActivity(owner.host.view), item.status.message);
    }
}

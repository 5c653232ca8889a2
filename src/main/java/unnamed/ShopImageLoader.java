/*
 * Loads the shop's image by URL off the UI thread. Only on a successful status does it post a
 * ShopImageUpdater to the page's main handler; a refused status or an exception leaves the image
 * as it is.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class ShopImageLoader implements Runnable {
    final WeShopDetailPageView view;

    public ShopImageLoader(WeShopDetailPageView pageView) {
        view = pageView;
    }

    @Override
    public final void run() {
        try {
            ImageResult result = AppUtils.loadImage(view.getContext(), WeShopDetailPageView.getHolder(view).shop.image.url);
            if (result.status.success) {
                WeShopDetailPageView.getMainHandler(view).post(new ShopImageUpdater(this, result));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

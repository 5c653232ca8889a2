/*
 * Puts a loaded bitmap into the detail page's shop image view.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

final class ShopImageUpdater implements Runnable {
    private ShopImageLoader loader;
    private ImageResult result;

    ShopImageUpdater(ShopImageLoader loader, ImageResult result) {
        this.loader = loader;
        this.result = result;
    }

    @Override
    public final void run() {
        // It changes a view, so it has to run on the main thread.
        WeShopDetailPageView.getShopImageView(loader.view).setImageBitmap(result.bitmap);
    }
}

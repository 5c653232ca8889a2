/*
 * Both callbacks do the same thing, calling WeShopCartView.load for the held view, so either path
 * reloads the cart.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopCartView;

/**
 * The menu's refresh, and the return from a placed order, load the cart again.
 */
public final class CartReloadCallback implements ActionCallback, ReloadCallback {
    private WeShopCartView view;

    public CartReloadCallback(WeShopCartView view) {
        this.view = view;
    }

    public final void onAction() {
        WeShopCartView.load(view);
    }

    public final void onReload() {
        WeShopCartView.load(view);
    }
}

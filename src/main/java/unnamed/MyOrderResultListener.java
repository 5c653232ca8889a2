/*
 * Watches results from screens started by the order list. It reloads the list view when 60235
 * appears as either the request code or the result code, and leaves the list as it is for any
 * other result.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3313167.view.WeShopMyOrderView;

/**
 * Paying, disputing or evaluating an order (request or result 60235) changes the list: reload it.
 */
public final class MyOrderResultListener implements ActivityResultCallback {
    private WeShopMyOrderView view;

    public MyOrderResultListener(WeShopMyOrderView view) {
        this.view = view;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60235 || resultCode == 60235) {
            WeShopMyOrderView.reload(view);
        }
    }
}

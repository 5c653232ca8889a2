/*
 * Stores the receiver returned by the address screen in the cart view, but only when the request
 * was 60234 and the result 10001. Any other result leaves the current address unchanged.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3313167.view.WeShopOrderCartView;

/**
 * Takes the address added for this order (result 10001 with "ReceiverInfo").
 */
public final class OrderCartResultListener implements ActivityResultCallback {
    private WeShopOrderCartView view;

    public OrderCartResultListener(WeShopOrderCartView view) {
        this.view = view;
    }

    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 60234 && resultCode == 10001) {
            // The extra must hold a ReceiverInfo, or this cast throws.
            WeShopOrderCartView.setAddress(view, (ReceiverInfo) data.getSerializableExtra("ReceiverInfo"));
        }
    }
}

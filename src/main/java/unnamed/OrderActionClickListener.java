/*
 * Maps a dialog pick to the order's action at the same index and opens it through ActionNavigator.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.BaseActivity;

/**
 * Opens the chosen action of an order, waiting for its result.
 */
public final class OrderActionClickListener implements DialogInterface.OnClickListener {
    private BaseActivity activity;
    private WeShopOrder order;

    public OrderActionClickListener(BaseActivity activity, WeShopOrder order) {
        this.activity = activity;
        this.order = order;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The value of which indexes order.actions directly, so the dialog's items must be listed
        // in the same order as that list.
        ActionNavigator.open(activity, (ActionItem) order.actions.get(which), "", 1, null, null, null);
    }
}

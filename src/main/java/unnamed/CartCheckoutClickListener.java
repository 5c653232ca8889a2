/*
 * Click handler that builds an action item of type 230 titled with the order confirmation string
 * and hands it to ActionNavigator.open, which does the navigation.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;

/**
 * Opens the order confirmation (type 230) for everything in the cart.
 */
public final class CartCheckoutClickListener implements View.OnClickListener {
    private BaseActivity activity;

    public CartCheckoutClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        // A fresh ActionItem is made per click, so nothing carries over between clicks.
        ActionItem item = new ActionItem();
        item.actionType = 230;
        item.title = activity.getString(R.string.order_confirm);
        ActionNavigator.open(activity, item, "", 1, null, null, null);
    }
}

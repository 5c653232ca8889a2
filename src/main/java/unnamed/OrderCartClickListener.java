/*
 * One listener class serves the cart view's address line, its submit button and each shop line.
 * The clicked view's id picks the action, and group tells showCoupons which shop's line was
 * tapped.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopOrderCartView;

/**
 * The receiver line adds an address, the submit button places the order, a shop's line offers
 * its coupons.
 */
public final class OrderCartClickListener implements View.OnClickListener {
    private WeShopOrderCartView view;
    private int group;

    public OrderCartClickListener(WeShopOrderCartView view, int group) {
        this.view = view;
        this.group = group;
    }

    public final void onClick(View clicked) {
        if (clicked.getId() == R.id.orderAddress) {
            WeShopOrderCartView.addAddress(view);
        } else if (clicked.getId() == R.id.orderSubmit) {
            WeShopOrderCartView.submit(view);
        } else {
            // Any id other than the address line and the submit button falls here. The group given
            // at construction must therefore match the line this listener is set on.
            WeShopOrderCartView.showCoupons(view, group);
        }
    }
}

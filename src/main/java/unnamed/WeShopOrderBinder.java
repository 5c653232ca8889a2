/*
 * Holds a WeShopMyOrderView and passes each order given to bindOrder on to that view's showOrder.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopMyOrderView;

public class WeShopOrderBinder {

    public final WeShopMyOrderView view;

    public WeShopOrderBinder(WeShopMyOrderView orderView) {
        view = orderView;
    }

    public void bindOrder(WeShopOrder order) {
        view.showOrder(order);
    }
}

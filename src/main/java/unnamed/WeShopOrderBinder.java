package unnamed;

import cn.ralrotra.client3313167.view.WeShopMyOrderView;

public class WeShopOrderBinder {

    public final WeShopMyOrderView view;

    public WeShopOrderBinder(WeShopMyOrderView weshopmyorderview) {
        view = weshopmyorderview;
    }

    public void bindOrder(WeShopOrder weshoporder) {
        view.showOrder(weshoporder);
    }
}

/*
 * Runs off the main thread to fetch one page of the view's orders, then posts a
 * MyOrderUpdateRunnable to the view's handler so the list changes on that handler's thread. The
 * loading flag is raised before the fetch starts.
 */
package unnamed;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopMyOrderView;

/**
 * Loads the view's current page of orders, 10 a page.
 */
public final class MyOrderLoadTask implements Runnable {
    final WeShopMyOrderView view;

    public MyOrderLoadTask(WeShopMyOrderView view) {
        this.view = view;
    }

    public final void run() {
        WeShopMyOrderView.setLoading(view, true);
        String message;
        try {
            // The query is the view's filter with paging appended; page 2 gives the filter
            // followed by "&CurrentPage=2&PageSize=10".
            JsonNode node = AppUtils.fetch(WeShopMyOrderView.getActivity(view), "/weshop/order/WsOrderList.json",
                    WeShopMyOrderView.getFilter(view) + "&CurrentPage=" + WeShopMyOrderView.getPage(view) + "&PageSize=10");
            StatusResult status = new StatusResult(node.getValue("StatusInfo"));
            if (status.success) {
                WeShopMyOrderView.getHandler(view).post(new MyOrderUpdateRunnable(this, WeShopOrder.list(node.optJSONArray("Orders")),
                        node.optJSONObject("PageInfo").optInt("PageCount")));
                // Returning here keeps the error update below from also being posted.
                return;
            }
            message = status.message;
        } catch (Exception e) {
            // Any exception becomes the generic connection-failed text, including one thrown when
            // the reply lacks PageInfo.
            message = WeShopMyOrderView.getActivity(view).getString(R.string.api_connect_failed);
        }
        WeShopMyOrderView.getHandler(view).post(new MyOrderUpdateRunnable(this, message));
    }
}

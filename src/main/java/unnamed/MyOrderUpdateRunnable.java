/*
 * Built by MyOrderLoadTask and posted to the view's handler. A successful load adds the fetched
 * orders with the server's page count. A failed load adds an empty list and then shows the
 * message.
 */
package unnamed;

import java.util.ArrayList;

import cn.ralrotra.client3313167.view.WeShopMyOrderView;

/**
 * Shows a loaded page, or the reason it could not be loaded.
 */
final class MyOrderUpdateRunnable implements Runnable {
    private MyOrderLoadTask task;
    private ArrayList orders = new ArrayList();
    private int pageCount;
    private String error;

    MyOrderUpdateRunnable(MyOrderLoadTask task, ArrayList orders, int pageCount) {
        this.task = task;
        this.orders = orders;
        this.pageCount = pageCount;
    }

    MyOrderUpdateRunnable(MyOrderLoadTask task, String error) {
        this.task = task;
        this.error = error;
        // The view's own page count is kept, so a failed load leaves its paging as it was.
        this.pageCount = WeShopMyOrderView.getPageCount(task.view);
    }

    public final void run() {
        WeShopMyOrderView.addOrders(task.view, orders, pageCount);
        if (error != null) {
            WeShopMyOrderView.getActivity(task.view).showMessage(error);
        }
    }
}

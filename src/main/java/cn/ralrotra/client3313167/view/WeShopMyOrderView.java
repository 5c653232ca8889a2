/*
 * Lists the user's orders page by page in a plain ArrayAdapter. The constructor inflates the
 * layout, wires the scroll, click and result listeners, then calls reload, which resets paging and
 * starts MyOrderLoadTask on a new thread. Each loaded page arrives through addOrders, which
 * changes the same orders list the adapter was built on and then notifies it, so that list must
 * never be replaced by another object. Paging state is exposed to the listeners and the task
 * through the static accessors.
 */
package cn.ralrotra.client3313167.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.MyOrderClickListener;
import unnamed.MyOrderLoadTask;
import unnamed.MyOrderResultListener;
import unnamed.MyOrderScrollListener;
import unnamed.OrderActionClickListener;
import unnamed.WeShopOrder;
import unnamed.WeShopOrderBinder;

/**
 * The user's orders, filtered by the item's "FilterType=…"; scrolling to the end loads the next
 * page, and a tap offers what can be done with the order.
 */
public class WeShopMyOrderView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem item;
    private Handler handler = new Handler();
    /**
     * Backs the adapter built in the constructor; it is changed only in place.
     */
    private ArrayList orders = new ArrayList();
    private ArrayAdapter adapter;
    private View footer;
    private MyOrderLoadTask loader;
    private int page = 1;
    /**
     * Starts at 1 so that, before the first reply, the list counts as one page.
     */
    private int pageCount = 1;
    /**
     * -1 means no first-visible position has been recorded yet; reload sets it back.
     */
    private int lastFirstVisible = -1;
    private boolean loading;

    public WeShopMyOrderView(BaseActivity activity, ActionItem item) {
        super(activity);
        setOrientation(VERTICAL);
        this.activity = activity;
        this.item = item;
        inflate(activity, R.layout.weshop_myorder, this);
        ListView list = (ListView) findViewById(R.id.orderList);
        footer = findViewById(R.id.orderFooter);
        // ArrayAdapter shows each element's toString in simple_list_item_1 rows.
        adapter = new ArrayAdapter(activity, android.R.layout.simple_list_item_1, orders);
        list.setAdapter(adapter);
        list.setOnScrollListener(new AdapterConfig(new MyOrderScrollListener(this)));
        list.setOnItemClickListener(new MyOrderClickListener(new WeShopOrderBinder(this)));
        activity.resultCallback = new MyOrderResultListener(this);
        loader = new MyOrderLoadTask(this);
        // The first load takes the same path as any later reload.
        reload(this);
    }

    /**
     * Offers the order's actions; the screen each opens answers to this view.
     */
    public void showOrder(WeShopOrder order) {
        // One title per action, in the order of order.actions, so a clicked position indexes the
        // same list.
        String[] titles = new String[order.actions.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = ((ActionItem) order.actions.get(i)).title;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setTitle(order.title);
        // With no actions a message stands in, and the empty titles array adds no rows.
        if (titles.length == 0) {
            dialog.setMessage(R.string.order_no_action);
        }
        dialog.setItems(titles, new OrderActionClickListener(activity, order)).show();
    }

    public static void reload(WeShopMyOrderView v) {
        // Page 1 makes addOrders clear the list when this reply arrives.
        v.page = 1;
        v.lastFirstVisible = -1;
        // The footer shows while a load is out, and addOrders hides it.
        v.footer.setVisibility(View.VISIBLE);
        new Thread(v.loader).start();
    }

    /**
     * Runs on the UI thread with a loaded page; page 1 replaces the list.
     */
    public static void addOrders(WeShopMyOrderView v, ArrayList orders, int pageCount) {
        // Example: after reload the page is 1, so the old orders go; after increasePage has
        // reached 3, the new orders are appended after those of pages 1 and 2.
        if (v.page == 1) {
            v.orders.clear();
        }
        v.orders.addAll(orders);
        v.pageCount = pageCount;
        v.adapter.notifyDataSetChanged();
        v.footer.setVisibility(View.GONE);
        // loading is cleared only after the list and footer are updated.
        v.loading = false;
    }

    public static BaseActivity getActivity(WeShopMyOrderView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopMyOrderView v) {
        return v.handler;
    }

    public static String getFilter(WeShopMyOrderView v) {
        return v.item.actionParam;
    }

    public static int getLastFirstVisible(WeShopMyOrderView v) {
        return v.lastFirstVisible;
    }

    public static void setLastFirstVisible(WeShopMyOrderView v, int first) {
        v.lastFirstVisible = first;
    }

    public static int getPage(WeShopMyOrderView v) {
        return v.page;
    }

    public static int getPageCount(WeShopMyOrderView v) {
        return v.pageCount;
    }

    public static boolean isLoading(WeShopMyOrderView v) {
        return v.loading;
    }

    public static void setLoading(WeShopMyOrderView v, boolean loading) {
        v.loading = loading;
    }

    /**
     * Unlike the message list, this leaves loading alone; callers set it through setLoading.
     */
    public static void increasePage(WeShopMyOrderView v) {
        v.page++;
    }

    public static View getFooterView(WeShopMyOrderView v) {
        return v.footer;
    }

    public static Runnable getLoader(WeShopMyOrderView v) {
        return v.loader;
    }
}

/*
 * Shows the cart, filled by a load task. The constructor registers one CartReloadCallback as both
 * the activity's refresh and reload callback, and then loads at once. showCart either reports a
 * failed status or swaps in a new adapter and toggles the list, checkout and empty views.
 */
package cn.ralrotra.client3313167.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import org.json.JSONArray;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.CartAdapter;
import unnamed.CartCheckoutClickListener;
import unnamed.CartLoadTask;
import unnamed.CartReloadCallback;
import unnamed.StatusResult;

/**
 * The shopping cart: its goods, shop by shop, and the checkout of all of them.
 */
public class WeShopCartView extends LinearLayout {
    private BaseActivity activity;
    private ListView list;
    private View empty;
    private View checkout;

    public WeShopCartView(BaseActivity activity) {
        super(activity);
        setOrientation(VERTICAL);
        this.activity = activity;
        inflate(activity, R.layout.weshop_cart, this);
        list = (ListView) findViewById(R.id.cartList);
        empty = findViewById(R.id.cartEmpty);
        checkout = findViewById(R.id.cartCheckout);
        checkout.setOnClickListener(new CartCheckoutClickListener(activity));
        CartReloadCallback reload = new CartReloadCallback(this);
        activity.refreshCallback = reload;
        activity.reloadCallback = reload;
        load(this);
    }

    public static void load(WeShopCartView v) {
        new CartLoadTask(v).execute();
    }

    public static void showCart(WeShopCartView v, StatusResult status, JSONArray items) {
        // On failure the message is shown and the views keep whatever they last showed.
        if (!status.success) {
            v.activity.showMessage(status.message);
            return;
        }
        v.list.setAdapter(new CartAdapter(v, v.activity, items));
        // With zero items the list and checkout are hidden and the empty view is shown; with one
        // or more items it is the other way round.
        v.list.setVisibility(items.length() > 0 ? VISIBLE : GONE);
        v.checkout.setVisibility(items.length() > 0 ? VISIBLE : GONE);
        v.empty.setVisibility(items.length() > 0 ? GONE : VISIBLE);
    }

    public static BaseActivity getActivity(WeShopCartView v) {
        return v.activity;
    }
}

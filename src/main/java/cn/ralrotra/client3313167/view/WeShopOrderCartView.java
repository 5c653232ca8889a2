/*
 * Builds the order confirmation for a cart. The constructor wires the address and submit clicks
 * and starts an OrderCartTask with false. showPreview turns a preview reply into one button per
 * shop group, collects each group's coupons and sums goods and freight into the total. couponLists
 * and couponSelections are parallel lists indexed by group number, which is the index each shop
 * button's listener receives and showCoupons takes. submit needs an address before it starts the
 * task with true, and onSubmitted then opens the payment action and finishes the activity with
 * result 2.
 */
package cn.ralrotra.client3313167.view;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.ActionItem;
import unnamed.ActionNavigator;
import unnamed.CartItemSelection;
import unnamed.CouponItem;
import unnamed.JsonNode;
import unnamed.OrderCartClickListener;
import unnamed.OrderCartItemClickListener;
import unnamed.OrderCartResultListener;
import unnamed.OrderCartTask;
import unnamed.ReceiverInfo;
import unnamed.StatusResult;

/**
 * Confirms an order of the cart: the receiver, one coupon a shop, the total; submitting places
 * the order and opens its payment.
 */
public class WeShopOrderCartView extends LinearLayout {
    /**
     * One ArrayList of CouponItem per shop group, in reply order; index g holds that group's
     * coupons.
     */
    public ArrayList couponLists = new ArrayList();
    /**
     * One CartItemSelection per group, at the same index as in couponLists; getSubmitParams reads
     * their selectedValue in this order.
     */
    public ArrayList couponSelections = new ArrayList();
    private BaseActivity activity;
    private ActionItem item;
    private BaseAdapter couponAdapter;
    /**
     * Goods and freight are summed over all groups by showPreview with +=.
     */
    private double goodsAmount;
    /**
     * Running coupon total, changed only by onCouponSelected and onCouponDeselected.
     */
    private double discountAmount;
    private double extraAmount;
    private TextView totalText;
    private TextView addressText;
    /**
     * Null until setAddress runs; submit refuses to send while it is null.
     */
    private ReceiverInfo address;

    public WeShopOrderCartView(BaseActivity activity, ActionItem item) {
        super(activity);
        setOrientation(VERTICAL);
        this.activity = activity;
        this.item = item;
        inflate(activity, R.layout.weshop_order_cart, this);
        totalText = (TextView) findViewById(R.id.orderTotal);
        addressText = (TextView) findViewById(R.id.orderAddress);
        // -1 lies outside the group indexes 0..n-1 given to the shop buttons in showPreview.
        addressText.setOnClickListener(new OrderCartClickListener(this, -1));
        findViewById(R.id.orderSubmit).setOnClickListener(new OrderCartClickListener(this, -1));
        activity.resultCallback = new OrderCartResultListener(this);
        // false here; submit starts the same task with true.
        new OrderCartTask(this, false).execute();
    }

    public static void showPreview(WeShopOrderCartView v, JsonNode node) {
        StatusResult status = new StatusResult(node.getValue("StatusInfo"));
        // On failure the message is shown and no groups or totals are built.
        if (!status.success) {
            v.activity.showMessage(status.message);
            return;
        }
        // The address is optional in the reply; when it is absent, address keeps whatever
        // setAddress last stored.
        if (node.has("Address")) {
            setAddress(v, new ReceiverInfo(node.optJSONObject("Address")));
        }
        LinearLayout groups = (LinearLayout) v.findViewById(R.id.orderGroups);
        JSONArray list = node.optJSONArray("Groups");
        // A missing Groups array gives no buttons and a total of 0.00 after the currency prefix.
        for (int g = 0; list != null && g < list.length(); g++) {
            JSONObject group = list.optJSONObject(g);
            ArrayList coupons = new ArrayList();
            for (int i = 0; i < group.optJSONArray("Coupons").length(); i++) {
                coupons.add(new CouponItem(group.optJSONArray("Coupons").optJSONObject(i)));
            }
            // Both lists grow in the same iteration, so their indexes stay aligned with g.
            v.couponLists.add(coupons);
            v.couponSelections.add(new CartItemSelection(v));
            v.goodsAmount += group.optDouble("Amount");
            v.extraAmount += group.optDouble("Freight");
            Button shop = new Button(v.activity);
            // The button text fills the order_group string with the shop, amount and freight
            // strings as sent, without reformatting them.
            shop.setText(v.activity.getString(R.string.order_group, group.optString("Shop"), group.optString("Amount"), group.optString("Freight")));
            // The listener gets g, the index of this group's entries in couponLists and
            // couponSelections.
            shop.setOnClickListener(new OrderCartClickListener(v, g));
            groups.addView(shop);
        }
        // Example: groups with Amount 10 and 25.5 and Freight 5 and 0 give 35.5 + 5, shown as the
        // currency string followed by 40.50.
        v.totalText.setText(getCurrencyPrefix(v) + String.format("%.2f", v.goodsAmount + v.extraAmount));
    }

    public static void setAddress(WeShopOrderCartView v, ReceiverInfo address) {
        v.address = address;
        // Shown as name and phone on one line, with the region below.
        v.addressText.setText(address.name + " " + address.phone + "\n" + address.region);
    }

    /**
     * Adds a receiver address for this order; it comes back as result 10001.
     */
    public static void addAddress(WeShopOrderCartView v) {
        ActionItem item = new ActionItem();
        item.actionType = 211;
        // The add-address screen is a BaseActivity driven by the ActionItem extra; the two flags
        // go with it, and 60234 is the request code given to startActivityForResult.
        Intent intent = new Intent(v.activity, BaseActivity.class);
        intent.putExtra("ActionItem", item);
        intent.putExtra("IsModify", false);
        intent.putExtra("IsFirst", true);
        v.activity.startActivityForResult(intent, 60234);
    }

    public static void showCoupons(WeShopOrderCartView v, int group) {
        Dialog dialog = new Dialog(v.activity);
        ListView list = new ListView(v.activity);
        // The adapter wraps the group's own coupon list and replaces the previous couponAdapter,
        // so getCouponAdapter returns the adapter of the last dialog opened.
        v.couponAdapter = new ArrayAdapter(v.activity, android.R.layout.simple_list_item_1, (ArrayList) v.couponLists.get(group));
        list.setAdapter(v.couponAdapter);
        // The listener gets the group index and the dialog it sits in.
        list.setOnItemClickListener(new OrderCartItemClickListener(v, group, dialog));
        dialog.setContentView(list);
        dialog.show();
    }

    public static void submit(WeShopOrderCartView v) {
        // Checked here so the task never starts without an address; getSubmitParams reads
        // address.id and relies on this check.
        if (v.address == null) {
            v.activity.showMessage(v.activity.getString(R.string.order_no_address));
            return;
        }
        new OrderCartTask(v, true).execute();
    }

    /**
     * The order's part of the submit request: the cart, the chosen coupon of each shop (-1 for
     * none) and the receiver.
     */
    public static String getSubmitParams(WeShopOrderCartView v) {
        String coupons = "";
        // Example: selections 5, -1 and 7 give Coupons=5,-1,7; with no groups the value is empty.
        for (int i = 0; i < v.couponSelections.size(); i++) {
            coupons += (i > 0 ? "," : "") + ((CartItemSelection) v.couponSelections.get(i)).selectedValue;
        }
        return v.item.actionParam + "&Coupons=" + coupons + "&AddressID=" + v.address.id;
    }

    public static String getOrderParams(WeShopOrderCartView v) {
        return v.item.actionParam;
    }

    /**
     * The order is placed: pay it, and tell the cart to load again.
     */
    public static void onSubmitted(WeShopOrderCartView v, JsonNode node) {
        StatusResult status = new StatusResult(node.getValue("StatusInfo"));
        if (!status.success) {
            v.activity.showMessage(status.message);
            return;
        }
        ActionNavigator.navigate(v.activity, new ActionItem(node.optJSONObject("Pay")), null);
        // setResult comes before finish so that result code 2 reaches the activity that started
        // this one.
        v.activity.setResult(2);
        v.activity.finish();
    }

    public static BaseActivity getActivity(WeShopOrderCartView v) {
        return v.activity;
    }

    /**
     * Switching coupons takes both calls: selecting 5 gives 5, then deselecting it and selecting 7
     * (-5 then +7) leaves 7.
     */
    public static void onCouponSelected(WeShopOrderCartView v, double value) {
        v.discountAmount += value;
    }

    public static void onCouponDeselected(WeShopOrderCartView v, double value) {
        v.discountAmount -= value;
    }

    public static BaseAdapter getCouponAdapter(WeShopOrderCartView v) {
        return v.couponAdapter;
    }

    public static double getGoodsAmount(WeShopOrderCartView v) {
        return v.goodsAmount;
    }

    public static double getDiscountAmount(WeShopOrderCartView v) {
        return v.discountAmount;
    }

    public static double getExtraAmount(WeShopOrderCartView v) {
        return v.extraAmount;
    }

    public static TextView getTotalTextView(WeShopOrderCartView v) {
        return v.totalText;
    }

    public static String getCurrencyPrefix(WeShopOrderCartView v) {
        return v.activity.getString(R.string.currency);
    }
}

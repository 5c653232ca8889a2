/*
 * Serializable order built from one JSON object. Text fields default to the empty string, since
 * optString gives "" for a missing key. covers collects each Goods entry's Cover string, and
 * actions comes from ActionItem.list. The static list maps a JSON array to orders and returns an
 * empty list for a null array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order of the user. orderParams names it in the order requests ("TID=…"); actions are what
 * may be done with it now.
 */
public class WeShopOrder implements Serializable {
    public String orderParams = "";
    public String title = "";
    public String state = "";
    public String total = "";
    public ArrayList covers = new ArrayList();
    public ArrayList actions = new ArrayList();

    public WeShopOrder() {
    }

    public WeShopOrder(JSONObject json) {
        orderParams = json.optString("Params");
        title = json.optString("Title");
        state = json.optString("State");
        total = json.optString("Total");
        JSONArray goods = json.optJSONArray("Goods");
        // The null check in the loop condition makes a missing Goods array yield no covers instead
        // of failing.
        for (int i = 0; goods != null && i < goods.length(); i++) {
            covers.add(goods.optJSONObject(i).optString("Cover"));
        }
        actions = ActionItem.list(json.optJSONArray("Actions"));
    }

    @Override
    public String toString() {
        // For example, title "Tea", state "Paid" and total "12.00" give "Tea · Paid · 12.00".
        return title + " · " + state + " · " + total;
    }

    public static ArrayList list(JSONArray array) {
        ArrayList orders = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++) {
            orders.add(new WeShopOrder(array.optJSONObject(i)));
        }
        return orders;
    }
}

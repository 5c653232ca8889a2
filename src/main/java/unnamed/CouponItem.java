/*
 * Builds a coupon choice from one JSON object, and its text form marks the selected choice so that
 * anything showing it through toString shows the pick.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A coupon that may be used on one shop's part of an order; status 0 is the "no coupon" choice.
 */
public class CouponItem {
    public int status;
    public int id;
    public boolean selected;
    public CouponData detail;

    public CouponItem(JSONObject json) {
        // optInt yields 0 for a missing key, so an object without "Status" counts as the no-coupon
        // choice.
        status = json.optInt("Status");
        id = json.optInt("ID");
        detail = new CouponData(json.optJSONObject("Detail"));
    }

    @Override
    public String toString() {
        // Example: a selected coupon named "Ten off" reads "* Ten off", and an unselected one
        // reads just "Ten off".
        return (selected ? "* " : "") + detail.name;
    }
}

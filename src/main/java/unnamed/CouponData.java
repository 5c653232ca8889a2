/*
 * Parses one coupon from JSON and, through list, an array of coupons. The class and its nested
 * Company and Badge are Serializable so the object can be serialized as a whole.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One coupon. A recordId other than 0 is an offer that the user may accept or reject; value is
 * what the coupon takes off an order.
 */
public class CouponData implements Serializable {
    public int type;
    public int recordId;
    public String name;
    public Company company;
    public Badge badgeInfo;
    public boolean hasValidity;
    public String startDate;
    public String endDate;
    public int usedCount;
    public int totalCount;
    public String description;
    public String value;
    public ActionItem action;

    public static class Company implements Serializable {
        /**
         * Package-private with a public getter, so code outside the package reads the name through
         * getName.
         */
        String name;

        public String getName() {
            return name;
        }
    }

    public static class Badge implements Serializable {
        String label;
    }

    public CouponData(JSONObject json) {
        type = json.optInt("Type");
        recordId = json.optInt("RecordID");
        name = json.optString("Name");
        // Company, Badge and Action are built only when their key exists; otherwise those fields
        // stay null, so code reading them has to check for null.
        if (json.has("Company")) {
            company = new Company();
            company.name = json.optJSONObject("Company").optString("Name");
        }
        if (json.has("Badge")) {
            badgeInfo = new Badge();
            badgeInfo.label = json.optJSONObject("Badge").optString("Label");
        }
        hasValidity = json.optBoolean("HasValidity");
        startDate = json.optString("StartDate");
        endDate = json.optString("EndDate");
        usedCount = json.optInt("UsedCount");
        totalCount = json.optInt("TotalCount");
        description = json.optString("Description");
        // Value defaults to the string 0 instead of an empty string, so a coupon without it reads
        // as taking nothing off an order.
        value = json.optString("Value", "0");
        if (json.has("Action")) {
            action = new ActionItem(json.optJSONObject("Action"));
        }
    }

    public static ArrayList list(org.json.JSONArray array) {
        ArrayList coupons = new ArrayList();
        // A null array gives an empty list, and the list keeps the array's order, one coupon per
        // element.
        for (int i = 0; array != null && i < array.length(); i++) {
            coupons.add(new CouponData(array.optJSONObject(i)));
        }
        return coupons;
    }
}

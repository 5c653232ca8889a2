/*
 * Maps a shop's JSON object onto plain fields; being Serializable, a whole shop can be put into an
 * Intent or a Bundle.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A shop, as a row of the shop list and as the shop detail.
 */
public class DetailInfo implements Serializable {
    public String id;
    public String name;
    public String imageUrl;
    public String openHours;
    public String description;
    public String address;
    public String phone;
    public String pageUrl;
    public String remark;
    public int discountType;

    public DetailInfo(JSONObject json) {
        // optString returns an empty string for a missing key and optInt returns 0, so no text
        // field is null and discountType defaults to 0.
        id = json.optString("ID");
        name = json.optString("Name");
        imageUrl = json.optString("ImageUrl");
        openHours = json.optString("OpenHours");
        description = json.optString("Description");
        address = json.optString("Address");
        phone = json.optString("Phone");
        pageUrl = json.optString("PageUrl");
        remark = json.optString("Remark");
        discountType = json.optInt("DiscountType");
    }
}

/*
 * Reads a shop's id, name, owner and contact ids, image and action from one JSON object; missing
 * numbers become 0 and a missing name an empty string.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The shop card of an item page.
 */
public class ShopInfo {
    public long id;
    public String name;
    public long ownerId;
    public long contactId;
    public ShopImage image;
    public ActionItem action;

    public ShopInfo(JSONObject json) {
        id = json.optLong("ShopID");
        name = json.optString("Name");
        ownerId = json.optLong("OwnerID");
        contactId = json.optLong("ContactID");
        image = new ShopImage(json.optJSONObject("Image"));
        action = new ActionItem(json.optJSONObject("Action"));
    }
}

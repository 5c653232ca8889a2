/*
 * Keeps only the action read from the JSON object's "Action" key.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A link row of an item page.
 */
public class ShopLink {
    public ActionItem action;

    public ShopLink(JSONObject json) {
        action = new ActionItem(json.optJSONObject("Action"));
    }
}

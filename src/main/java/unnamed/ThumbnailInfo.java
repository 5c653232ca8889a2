/*
 * Read from one JSON object; a missing image URL or title becomes an empty string.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A picture under the product with its title and the action it opens.
 */
public final class ThumbnailInfo {
    public String imageUrl;
    public String title;
    public ActionItem action;

    ThumbnailInfo(JSONObject json) {
        imageUrl = json.optString("ImageUrl");
        title = json.optString("Title");
        // Checking has first keeps action null instead of building one from a missing object.
        action = json.has("Action") ? new ActionItem(json.optJSONObject("Action")) : null;
    }
}

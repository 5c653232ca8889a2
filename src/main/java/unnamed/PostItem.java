/*
 * Reads a post's ID and image address from JSON; the ID stays a string, and missing keys give
 * defaults.
 */
package unnamed;

import org.json.JSONObject;

/**
 * An image post; tapping it narrows the list to the post's items.
 */
public class PostItem {
    public String id;
    public String imageUrl;

    public PostItem(JSONObject json) {
        id = json.optString("ID");
        imageUrl = json.optString("ImageUrl");
    }
}

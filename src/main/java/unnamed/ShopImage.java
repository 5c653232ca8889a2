/*
 * Reads an image address from the "Url" key; a missing key gives an empty string.
 */
package unnamed;

import org.json.JSONObject;

public class ShopImage {
    public String url;

    public ShopImage(JSONObject json) {
        url = json.optString("Url");
    }
}

/*
 * Reads a linked product from JSON; a missing Price becomes 0, which Price.format shows as "0.00".
 */
package unnamed;

import org.json.JSONObject;

/**
 * A product that a chat message links to.
 */
public final class ProductInfo {
    public long id;
    public String imageUrl;
    public String name;
    public Price price;

    public ProductInfo(JSONObject json) {
        id = json.optLong("ID");
        imageUrl = json.optString("ImageUrl");
        name = json.optString("Name");
        price = new Price(json.optDouble("Price", 0));
    }
}

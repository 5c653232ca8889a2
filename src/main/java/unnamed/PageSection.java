/*
 * Reads every known field from one section object, and each string stays empty when its key is
 * absent. A null object is read as an empty one, so a missing section still yields an instance.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A part of a product page. Each part fills the fields it has: the product its pictures, texts
 * and button; the secondary row its three texts; the banner its text, picture and icon. The
 * action is null when the part has none.
 */
public final class PageSection {
    public ActionItem action;
    public ButtonState buttonState;
    public String[] imageUrls;
    public String name;
    public String price;
    public String originalPrice;
    public String strike;
    public String sale;
    public String stock;
    public String brand;
    public String title;
    public String subtitle;
    public String detail;
    public String text;
    public String imageUrl;
    public String icon;

    PageSection(JSONObject json) {
        json = json == null ? new JSONObject() : json;
        // Presence is tested with has, so a key holding a non-object still builds an ActionItem or
        // a ButtonState from null. Only an absent key gives null.
        action = json.has("Action") ? new ActionItem(json.optJSONObject("Action")) : null;
        buttonState = json.has("Button") ? new ButtonState(json.optJSONObject("Button")) : null;
        JSONArray urls = json.optJSONArray("ImageUrls");
        // The array always has at least one slot, so index 0 can be read without a length check.
        // No URLs give [""], and three URLs give three entries.
        imageUrls = new String[urls == null || urls.length() == 0 ? 1 : urls.length()];
        for (int i = 0; i < imageUrls.length; i++) {
            imageUrls[i] = urls == null ? "" : urls.optString(i);
        }
        name = json.optString("Name");
        price = json.optString("Price");
        originalPrice = json.optString("OriginalPrice");
        strike = json.optString("Strike");
        sale = json.optString("Sale");
        stock = json.optString("Stock");
        brand = json.optString("Brand");
        title = json.optString("Title");
        subtitle = json.optString("Subtitle");
        detail = json.optString("Detail");
        text = json.optString("Text");
        imageUrl = json.optString("ImageUrl");
        icon = json.optString("Icon");
    }
}

/*
 * Reads a detailed cell's texts from JSON. A null object is replaced by an empty one, so every
 * field gets its default instead of failing.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The texts of a detailed cell; tabIndex picks the colour of its information strip.
 */
public final class FeedDetail implements Serializable {
    public String thumb;
    public String subject;
    public String price;
    public String originalPrice;
    public String flagText;
    public int tabIndex;

    FeedDetail(JSONObject json) {
        json = json == null ? new JSONObject() : json;
        thumb = json.optString("Thumb");
        subject = json.optString("Subject");
        // Price defaults to "0" when missing, while the other texts default to empty and tabIndex
        // defaults to 0.
        price = json.optString("Price", "0");
        originalPrice = json.optString("OriginalPrice");
        flagText = json.optString("FlagText");
        tabIndex = json.optInt("TabIndex");
    }
}

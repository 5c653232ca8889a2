/*
 * Reads a buyer picture from JSON; a missing key leaves the optString or optLong default instead
 * of throwing.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * A buyer's picture on an item page; uid is the buyer.
 */
public class PictureItem implements Serializable {
    public String imageUrl;
    public long uid;

    public PictureItem(JSONObject json) {
        imageUrl = json.optString("ImageUrl");
        uid = json.optLong("UID");
    }
}

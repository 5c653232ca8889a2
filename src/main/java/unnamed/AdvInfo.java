/*
 * Parses an ad from JSON: Duration defaults to 3000 when missing, and the Items array, if present,
 * becomes the item list.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A splash or ad image; clickMode 0 makes it open its first item.
 */
public class AdvInfo implements Serializable {
    public int clickMode;
    public String imageUrl;
    public int duration;
    public ArrayList items;

    public AdvInfo(JSONObject json) {
        clickMode = json.optInt("ClickMode");
        imageUrl = json.optString("ImageUrl");
        duration = json.optInt("Duration", 3000);
        items = ActionItem.list(json.optJSONArray("Items"));
    }
}

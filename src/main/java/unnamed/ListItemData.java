/*
 * Built from one element of a list reply; every field but info is filled even when the JSON lacks
 * it.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * A list row: its images (the first is the icon, "" for none), HTML title, optional info line
 * and the action it opens.
 */
public final class ListItemData {
    public ArrayList images = new ArrayList();
    public String title;
    public ListItemInfo info;
    public ActionItem action;

    public ListItemData(JSONObject json) {
        JSONArray urls = json.optJSONArray("Images");
        for (int i = 0; urls != null && i < urls.length(); i++) {
            images.add(urls.optString(i));
        }
        if (images.isEmpty()) {
            // The placeholder keeps images.get(0) valid for rows without pictures.
            images.add("");
        }
        title = json.optString("Title");
        if (json.has("Info")) {
            info = new ListItemInfo(json.optString("Info"));
        }
        // A missing Action gives an ActionItem built from an empty object rather than null.
        action = new ActionItem(json.has("Action") ? json.optJSONObject("Action") : new JSONObject());
    }
}

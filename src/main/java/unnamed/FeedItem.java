/*
 * Parses one feed entry from JSON, with its action list and optional style, and list parses a
 * whole array of them. Adapters read its fields to bind rows, and click listeners call
 * defaultAction to choose what a tap opens.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a list: a title, a picture, a short text, its place and its actions, and how a
 * grid draws it.
 */
public class FeedItem implements Serializable {
    public String id;
    public String title;
    public String imageUrl;
    public String summary;
    public FeedInfo info;
    public ArrayList actions;
    public FeedStyle style;

    public FeedItem(JSONObject json) {
        id = json.optString("ID");
        title = json.optString("Title");
        imageUrl = json.optString("ImageUrl");
        summary = json.optString("Summary");
        // A missing Info object falls back to an empty one, so info is never null.
        info = new FeedInfo(json.optJSONObject("Info") == null ? new JSONObject() : json.optJSONObject("Info"));
        actions = ActionItem.list(json.optJSONArray("Actions"));
        // style stays null without a Style key, so drawing code must check it before use.
        style = json.has("Style") ? new FeedStyle(json.optJSONObject("Style")) : null;
    }

    public static ArrayList list(JSONArray array) {
        ArrayList items = new ArrayList();
        // A null array yields an empty list instead of failing.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new FeedItem(array.optJSONObject(i)));
        }
        return items;
    }

    /**
     * The action flagged as default, else the first one, else null.
     */
    public ActionItem defaultAction() {
        // Example: for actions A, B and C with only B flagged, B is returned; with no flag A is
        // returned; an empty list gives null.
        for (int i = 0; i < actions.size(); i++) {
            if (((ActionItem) actions.get(i)).isDefault) {
                return (ActionItem) actions.get(i);
            }
        }
        return actions.size() > 0 ? (ActionItem) actions.get(0) : null;
    }
}

package unnamed;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * An entry of a content list with its picture, texts, actions and cell style.
 */
public class FeedItem {
    public String id;
    public String imageUrl;
    public String title;
    public String summary;
    public ArrayList actions;
    public FeedStyle style;

    public FeedItem(JSONObject json) {
        id = json.optString("ID");
        imageUrl = json.optString("ImageUrl");
        title = json.optString("Title");
        summary = json.optString("Summary");
        actions = ActionItem.list(json.optJSONArray("Actions"));
        style = json.has("Style") ? new FeedStyle(json.optJSONObject("Style")) : null;
    }

    /**
     * The action flagged as default, else the first one, else null.
     */
    public ActionItem defaultAction() {
        for (int i = 0; i < actions.size(); i++) {
            if (((ActionItem) actions.get(i)).isDefault) {
                return (ActionItem) actions.get(i);
            }
        }
        return actions.size() > 0 ? (ActionItem) actions.get(0) : null;
    }
}

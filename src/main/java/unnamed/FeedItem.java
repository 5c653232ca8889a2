package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One entry of a list: a title, a picture, a short text, its place and its actions.
 */
public class FeedItem implements Serializable {
    public String title;
    public String imageUrl;
    public String summary;
    public FeedInfo info;
    public ArrayList actions;

    public FeedItem(JSONObject json) {
        title = json.optString("Title");
        imageUrl = json.optString("ImageUrl");
        summary = json.optString("Summary");
        info = new FeedInfo(json.optJSONObject("Info") == null ? new JSONObject() : json.optJSONObject("Info"));
        actions = ActionItem.list(json.optJSONArray("Actions"));
    }

    public static ArrayList list(JSONArray array) {
        ArrayList items = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new FeedItem(array.optJSONObject(i)));
        }
        return items;
    }
}

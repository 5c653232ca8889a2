/*
 * Builds a user's post from JSON. The user object is parsed into FeedUser, the title and content
 * are grouped into Detail, and the image strings are collected into Media; list does the same for
 * a whole array. Every part is Serializable, so a post can be passed on as a whole.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One post of a user: its text in detail, its pictures in media. Type 4 is a text post.
 */
public final class FeedItem2 implements Serializable {
    public long id;
    public int type;
    public String time;
    public FeedUser user;
    public Detail detail;
    public Media media;

    public static final class Detail implements Serializable {
        public String title;
        public String content;
    }

    public static final class Media implements Serializable {
        public ArrayList images = new ArrayList();
    }

    public FeedItem2(JSONObject json) {
        id = json.optLong("ID");
        type = json.optInt("Type");
        time = json.optString("Time");
        user = new FeedUser(json.optJSONObject("User"));
        detail = new Detail();
        detail.title = json.optString("Title");
        // isNull is true both for an explicit JSON null and for a missing key, so either case
        // leaves content null instead of the text "null".
        detail.content = json.isNull("Content") ? null : json.optString("Content");
        media = new Media();
        JSONArray images = json.optJSONArray("Images");
        // A missing Images array leaves media.images empty; each entry is read as a string.
        for (int i = 0; images != null && i < images.length(); i++) {
            media.images.add(images.optString(i));
        }
    }

    public static ArrayList list(JSONArray array) {
        ArrayList items = new ArrayList();
        // A null array gives an empty list.
        for (int i = 0; array != null && i < array.length(); i++) {
            items.add(new FeedItem2(array.optJSONObject(i)));
        }
        return items;
    }
}

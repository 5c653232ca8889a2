package unnamed;

import org.json.JSONObject;

/**
 * One reply row: who wrote it, when, and what.
 */
public class CommentItem {
    public String author;
    public String date;
    public String content;

    public CommentItem(JSONObject json) {
        author = json.optString("Author");
        date = json.optString("Date");
        content = json.optString("Content");
    }
}

/*
 * Null JSON or a missing Items array gives an empty list.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Rows of one page of replies. more is the link of the next page, null on the last page.
 */
public final class ReplyList {
    public ArrayList items = new ArrayList();
    public String more;

    public ReplyList(JSONObject json) {
        JSONArray rows = json == null ? null : json.optJSONArray("Items");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            items.add(new CommentItem(rows.optJSONObject(i)));
        }
        // has() keeps more null when the key is absent, which marks the last page; a present key
        // is kept even when its value is empty.
        if (json != null && json.has("More")) {
            more = json.optString("More");
        }
    }
}

/*
 * Wraps only the Replies object of the given JSON in a ReplyList.
 */
package unnamed;

import org.json.JSONObject;

public final class WeiboDetail {
    public ReplyList replies;

    public WeiboDetail(JSONObject json) {
        replies = new ReplyList(json.optJSONObject("Replies"));
    }
}

/*
 * Parses one comment, or a whole array of them, from JSON with opt accessors, so missing keys give
 * 0, false or empty strings.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One comment on a shop item. replyId is the user a reply to this comment goes to.
 */
public class Comment {
    public long commentId;
    public long replyId;
    public long userId;
    public String avatarUrl;
    public String nickName;
    public String date;
    public String content;
    public int sex;
    public int level;
    public ArrayList images;
    public boolean deletable;
    public int approvalCount;

    public Comment(JSONObject json) {
        commentId = json.optLong("CommentID");
        replyId = json.optLong("ReplyUserID");
        userId = json.optLong("UserID");
        avatarUrl = json.optString("AvatarUrl");
        nickName = json.optString("NickName");
        date = json.optString("Date");
        content = json.optString("Content");
        sex = json.optInt("Sex");
        level = json.optInt("Level");
        // The Images array is turned into a list by AppUtils.strings.
        images = AppUtils.strings(json.optJSONArray("Images"));
        deletable = json.optBoolean("Deletable");
        approvalCount = json.optInt("ApprovalCount");
    }

    /**
     * A null array yields an empty list instead of an error; the list keeps the array's order, one
     * Comment per element.
     */
    public static ArrayList list(JSONArray array) {
        ArrayList comments = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++) {
            comments.add(new Comment(array.optJSONObject(i)));
        }
        return comments;
    }
}

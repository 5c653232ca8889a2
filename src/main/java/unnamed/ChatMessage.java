/*
 * Holds one chat message parsed from JSON; the no-argument constructor leaves the ids at 0 and the
 * strings empty, as a placeholder row needs.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One chat message; a message with id 0 stands for the "load earlier messages" row.
 */
public final class ChatMessage {
    public long id;
    public long userId;
    public boolean fromSelf;
    public String avatarUrl = "";
    public String content = "";
    public String time = "";
    public long productId;

    public ChatMessage() {
    }

    /**
     * Missing keys give 0, false or empty strings, and Avatar, Content and Time replace the empty
     * defaults.
     */
    public ChatMessage(JSONObject json) {
        id = json.optLong("ID");
        userId = json.optLong("UserID");
        fromSelf = json.optBoolean("FromSelf");
        avatarUrl = json.optString("Avatar");
        content = json.optString("Content");
        time = json.optString("Time");
        productId = json.optLong("ProductID");
    }
}

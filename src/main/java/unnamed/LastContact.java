/*
 * Read from one element of the reply's Contacts array; missing fields become 0 or an empty string
 * instead of failing.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One recent contact: the last message of the conversation and how many of theirs are unread.
 */
public final class LastContact {
    public long id;
    public String name;
    public String avatarUrl;
    public int unreadCount;
    public String lastMessage;
    /**
     * Kept as the server's text, not parsed into a date.
     */
    public String time;

    public LastContact(JSONObject json) {
        id = json.optLong("ID");
        name = json.optString("Name");
        avatarUrl = json.optString("Avatar");
        unreadCount = json.optInt("UnreadCount");
        lastMessage = json.optString("LastMessage");
        time = json.optString("Time");
    }
}

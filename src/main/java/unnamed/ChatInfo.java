/*
 * Builds the send query as ToUID followed by the key exactly as given; no encoding is applied
 * here.
 */
package unnamed;

/**
 * Who a conversation is with: userKey names them to the history call, queryParams to the send
 * call.
 */
public final class ChatInfo {
    public String userKey;
    public String queryParams;

    public ChatInfo(String userKey) {
        this.userKey = userKey;
        queryParams = "ToUID=" + userKey;
    }
}

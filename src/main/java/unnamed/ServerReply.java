/*
 * record is parsed only on success and stays null otherwise, so callers check status before using
 * it.
 */
package unnamed;

/**
 * The reply to a sent message: the stored message as the conversation shows it.
 */
public final class ServerReply {
    public StatusResult status;
    public ChatMessage record;

    public ServerReply(JsonNode json) {
        status = new StatusResult(json.getValue("StatusInfo"));
        if (status.success) {
            record = new ChatMessage(json.optJSONObject("Record"));
        }
    }
}

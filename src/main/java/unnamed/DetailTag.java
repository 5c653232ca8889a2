/*
 * Parses the reply to a sent comment. comment stays null when the reply has no Comment object, so
 * callers check the status and for null before using it.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The reply to a sent comment: its status and, on success, the comment as it now stands.
 */
public class DetailTag {
    public StatusResult status;
    public Comment comment;

    public DetailTag(JsonNode node) {
        status = new StatusResult(node.getValue("StatusInfo"));
        JSONObject json = node.optJSONObject("Comment");
        if (json != null) {
            comment = new Comment(json);
        }
    }
}

package unnamed;

/**
 * The answer to sending a comment.
 */
public class DetailTag {
    public StatusResult status;

    public DetailTag(JsonNode node) {
        status = new StatusResult(node.getValue("StatusInfo"));
    }
}

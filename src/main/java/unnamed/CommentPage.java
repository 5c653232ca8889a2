/*
 * Parses a reply node into its status, paging and comments; a missing Comments array gives an
 * empty list through Comment.list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of a comment list.
 */
public class CommentPage {
    public StatusResult status;
    public PageInfo paging;
    public ArrayList comments;

    public CommentPage(JsonNode node) {
        status = new StatusResult(node.getValue("StatusInfo"));
        paging = new PageInfo(node.optJSONObject("Paging"));
        comments = Comment.list(node.optJSONArray("Comments"));
    }
}

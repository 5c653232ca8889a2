/*
 * Parses a reply's status and its FeedItems array; a missing array gives an empty list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A reply that lists feed items: the places of a map, or a shake's pick.
 */
public class FeedList {
    public StatusResult status;
    public ArrayList feedItems;

    public FeedList(JsonNode reply) {
        status = new StatusResult(reply.getValue("StatusInfo"));
        feedItems = FeedItem.list(reply.optJSONArray("FeedItems"));
    }
}

/*
 * Builds one result page: status from StatusInfo, items through FeedItem.list over Items, and
 * paging read by PageInfo from the whole reply.
 */
package unnamed;

import java.util.ArrayList;

/**
 * One page of a shop's items found by category, tag and keywords.
 */
public class SearchItemsResult {
    public StatusResult status;
    public ArrayList items;
    public PageInfo page;

    public SearchItemsResult(JsonNode reply) {
        status = new StatusResult(reply.getValue("StatusInfo"));
        items = FeedItem.list(reply.optJSONArray("Items"));
        page = new PageInfo(reply);
    }
}

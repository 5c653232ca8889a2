/*
 * Parses a page of posts. On a failed status it stops early and leaves paging and items null, so
 * callers must check status first.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of friend dynamics.
 */
public final class FeedPage implements Serializable {
    public StatusResult status;
    public PageInfo paging;
    public ArrayList items;

    public FeedPage(JsonNode json) {
        status = new StatusResult(json.getValue("StatusInfo"));
        if (!status.success) {
            return;
        }
        paging = new PageInfo(json.optJSONObject("Paging"));
        items = FeedItem2.list(json.optJSONArray("Items"));
    }
}

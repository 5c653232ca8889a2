/*
 * Parses one home-page response: the status always, and only on success the paging, the user
 * header and both FeedItem2 lists.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of a user's home page: the header and either the list items (no kid) or the feeds of
 * a tab (kid 2, 3 or 4).
 */
public final class HomeData implements Serializable {
    public StatusResult status;
    public PageInfo paging;
    public HomeUserInfo userInfo;
    public ArrayList listItems;
    public ArrayList feeds;

    public HomeData(JsonNode json) {
        status = new StatusResult(json.getValue("StatusInfo"));
        // On failure, paging, userInfo, listItems and feeds all stay null.
        if (!status.success) {
            return;
        }
        paging = new PageInfo(json.optJSONObject("Paging"));
        userInfo = new HomeUserInfo(json.optJSONObject("UserInfo"));
        listItems = FeedItem2.list(json.optJSONArray("ListItems"));
        feeds = FeedItem2.list(json.optJSONArray("Feeds"));
    }
}

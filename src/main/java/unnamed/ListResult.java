/*
 * Parses one list response node into a status, category actions, feed items, image posts and a
 * page count, which callers then read from the public fields.
 */
package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * One page of a content list: the category strip, the feed items or else the image posts, and
 * how many pages there are.
 */
public final class ListResult {
    public StatusResult status;
    public ArrayList categories;
    public ArrayList feedItems;
    public ArrayList postItems = new ArrayList();
    public int pageCount;

    public ListResult(JsonNode node) {
        status = new StatusResult(node.getValue("StatusInfo"));
        categories = ActionItem.list(node.optJSONArray("Categories"));
        feedItems = FeedItem.list(node.optJSONArray("FeedItems"));
        JSONArray posts = node.optJSONArray("PostItems");
        // A missing PostItems array leaves postItems empty rather than null, because the loop test
        // checks posts first.
        for (int i = 0; posts != null && i < posts.length(); i++) {
            postItems.add(new PostItem(posts.optJSONObject(i)));
        }
        // Without a PageCount key the list counts as a single page.
        pageCount = node.optInt("PageCount", 1);
    }
}

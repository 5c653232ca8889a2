/*
 * Unlike PageInfo, a missing PageCount here is read as 0 pages, not 1. A missing object leaves
 * page 1 with zero pages and zero items.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Where a paged reply stands: the page it holds, how many pages and items there are.
 */
public final class Paging {
    public int currentPage = 1;
    public int pageCount;
    public int totalCount;

    public Paging(JSONObject json) {
        if (json != null) {
            currentPage = json.optInt("CurrentPage", 1);
            pageCount = json.optInt("PageCount");
            totalCount = json.optInt("TotalCount");
        }
    }
}

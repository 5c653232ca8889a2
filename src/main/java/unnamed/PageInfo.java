/*
 * Reads paging counts from a reply. A missing object or key falls back to page 1 of 1 with zero
 * rows, so a single page needs no paging data from the server.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Where a paged reply stands: its page, the number of pages and of rows.
 */
public class PageInfo implements Serializable {
    public int currentPage = 1;
    public int pageCount = 1;
    public int totalCount;

    public PageInfo(JSONObject json) {
        if (json != null) {
            currentPage = json.optInt("CurrentPage", 1);
            pageCount = json.optInt("PageCount", 1);
            totalCount = json.optInt("TotalCount");
        }
    }
}

package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * The "Paging" part of a paged reply.
 */
public final class Paging implements Serializable {
    public int pageIndex;
    public int pageCount;
    public int totalCount;

    public Paging(JSONObject json) {
        pageIndex = json.optInt("CurrentPage", 1);
        pageCount = json.optInt("PageCount", 1);
        totalCount = json.optInt("TotalCount");
    }
}

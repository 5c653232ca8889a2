package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * Where a paged reply stands: its page and how many pages there are.
 */
public class PageInfo implements Serializable {
    public int currentPage;
    public int pageCount;

    public PageInfo(JSONObject reply) {
        currentPage = reply.optInt("CurrentPage");
        pageCount = reply.optInt("PageCount");
    }
}

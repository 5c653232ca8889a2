/*
 * Builds one page of shops from a reply: the status from "StatusInfo", paging from the reply
 * itself, a DetailInfo for each entry of "Shops", the districts and the notice.
 */
package unnamed;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One page of the shops around the user, with the districts to filter by and a notice.
 */
public class ShopList implements Serializable {
    public StatusResult status;
    public PageInfo page;
    public ArrayList shops = new ArrayList();
    public ArrayList districts;
    public String notice;

    public ShopList(JsonNode reply) {
        status = new StatusResult(reply.getValue("StatusInfo"));
        page = new PageInfo(reply);
        JSONArray array = reply.optJSONArray("Shops");
        // A missing "Shops" array leaves shops empty, since the null check ends the loop before
        // any entry is read.
        for (int i = 0; array != null && i < array.length(); i++) {
            shops.add(new DetailInfo(array.optJSONObject(i)));
        }
        districts = FilterOption.list(reply.optJSONArray("Districts"));
        notice = reply.optString("Notice");
    }
}

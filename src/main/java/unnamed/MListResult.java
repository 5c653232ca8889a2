/*
 * Parses a list response node into the StatusInfo status, each Items object as a ListItemData row
 * in order, and the optional Paging block.
 */
package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * One page of a list: its rows, and its paging when the server sends one.
 */
public final class MListResult {
    public StatusResult status;
    public ArrayList items = new ArrayList();
    /**
     * Stays null when the response has no Paging key, so callers must check it before reading.
     */
    public Paging paging;

    public MListResult(JsonNode json) {
        status = new StatusResult(json.getValue("StatusInfo"));
        JSONArray rows = json.optJSONArray("Items");
        for (int i = 0; rows != null && i < rows.length(); i++) {
            items.add(new ListItemData(rows.optJSONObject(i)));
        }
        if (json.has("Paging")) {
            paging = new Paging(json.optJSONObject("Paging"));
        }
    }
}

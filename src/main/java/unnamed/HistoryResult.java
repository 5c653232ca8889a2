/*
 * Parses a history response: the status first, then, only on success, the paging block and the
 * Messages and Products arrays, with each element wrapped as a ChatMessage or ProductInfo.
 */
package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * One page of a conversation, newest message first, with the products its messages link to.
 */
public final class HistoryResult {
    public StatusResult status;
    public PageInfo paging;
    public ArrayList messages = new ArrayList();
    public ArrayList products = new ArrayList();

    public HistoryResult(JsonNode json) {
        status = new StatusResult(json.getValue("StatusInfo"));
        // On failure, paging stays null and both lists stay empty, so callers must check status
        // before reading paging.
        if (!status.success) {
            return;
        }
        paging = new PageInfo(json.optJSONObject("Paging"));
        JSONArray list = json.optJSONArray("Messages");
        // A missing array leaves its list empty.
        for (int i = 0; list != null && i < list.length(); i++) {
            messages.add(new ChatMessage(list.optJSONObject(i)));
        }
        list = json.optJSONArray("Products");
        for (int i = 0; list != null && i < list.length(); i++) {
            products.add(new ProductInfo(list.optJSONObject(i)));
        }
    }
}

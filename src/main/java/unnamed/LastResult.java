/*
 * Parsed from a server reply; when StatusInfo is not success, paging stays null, unreadCount stays
 * 0 and contacts stays an empty list.
 */
package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * One page of recent contacts, and the reader's unread messages in all conversations.
 */
public final class LastResult {
    public StatusResult status;
    public PageInfo paging;
    public ArrayList contacts = new ArrayList();
    public int unreadCount;

    public LastResult(JsonNode json) {
        status = new StatusResult(json.getValue("StatusInfo"));
        if (!status.success) {
            return;
        }
        paging = new PageInfo(json.optJSONObject("Paging"));
        unreadCount = json.optInt("UnreadCount");
        JSONArray list = json.optJSONArray("Contacts");
        // A missing Contacts array leaves the list empty; each element becomes one LastContact, in
        // server order.
        for (int i = 0; list != null && i < list.length(); i++) {
            contacts.add(new LastContact(list.optJSONObject(i)));
        }
    }
}

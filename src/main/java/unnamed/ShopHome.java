/*
 * Reads a shop's home from a reply: categories through FilterOption.list, and tags as plain
 * strings.
 */
package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A shop's home: its name, the categories and the tags its items can be searched by.
 */
public class ShopHome {
    public StatusResult status;
    public String name;
    public ArrayList categories;
    public ArrayList tags = new ArrayList();

    public ShopHome(JsonNode reply) {
        status = new StatusResult(reply.getValue("StatusInfo"));
        name = reply.optString("Name");
        categories = FilterOption.list(reply.optJSONArray("Categories"));
        JSONArray array = reply.optJSONArray("Tags");
        // A missing Tags array leaves the list empty; each entry is read with optString, so
        // non-string values become text.
        for (int i = 0; array != null && i < array.length(); i++) {
            tags.add(array.optString(i));
        }
    }
}

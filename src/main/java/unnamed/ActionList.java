/*
 * Parses a form page reply: StatusInfo becomes the status, and entries, buttons and items are each
 * left empty when their array is missing.
 */
package unnamed;

import org.json.JSONArray;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A form page: its entries and buttons (layout type 0), or a special layout such as the comment
 * box, whose items are the actions it runs.
 */
public class ActionList implements Serializable {
    public StatusResult status;
    public int layoutType;
    public String header;
    public ArrayList entries = new ArrayList();
    public ArrayList buttons;
    public ArrayList items;

    public ActionList(JsonNode node) {
        status = new StatusResult(node.getValue("StatusInfo"));
        layoutType = node.optInt("LayoutType");
        // Header stays null, not empty, when the reply has none.
        header = node.optString("Header", null);
        JSONArray array = node.optJSONArray("Entries");
        for (int i = 0; array != null && i < array.length(); i++) {
            entries.add(new ActionEntry(array.optJSONObject(i)));
        }
        buttons = ActionItem.list(node.optJSONArray("Buttons"));
        items = ActionItem.list(node.optJSONArray("Items"));
    }
}

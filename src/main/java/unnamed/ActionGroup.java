/*
 * Reads a group from server JSON: a missing ID gives 0, a missing Title an empty string and a
 * missing Items array an empty list.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class ActionGroup implements Serializable {
    public int id;
    public String title;
    public ArrayList items;

    public ActionGroup(JSONObject json) {
        id = json.optInt("ID");
        title = json.optString("Title");
        items = ActionItem.list(json.optJSONArray("Items"));
    }
}

/*
 * Parses filter choices from JSON: list walks a JSONArray and builds one FilterOption per element,
 * and each option reads its ID and Name.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One choice of a filter, such as a district of the shop list or a category of a shop.
 */
public class FilterOption implements Serializable {
    public int id;
    public String name;

    public FilterOption(JSONObject json) {
        // Missing keys fall back to org.json defaults, so an absent ID gives id 0.
        id = json.optInt("ID");
        name = json.optString("Name");
    }

    public static ArrayList list(JSONArray array) {
        ArrayList options = new ArrayList();
        // A null array yields an empty list rather than null.
        for (int i = 0; array != null && i < array.length(); i++) {
            options.add(new FilterOption(array.optJSONObject(i)));
        }
        return options;
    }
}

/*
 * Parses one Value/Text pair, each an empty string when missing. list turns a JSON array into
 * options and gives an empty list for a null array.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A choice of a drop-down or multi-choice field: the value sent and the text shown.
 */
public class ActionOption implements Serializable {
    public String value;
    public String text;

    public ActionOption(JSONObject json) {
        value = json.optString("Value");
        text = json.optString("Text");
    }

    public static ArrayList list(JSONArray array) {
        ArrayList options = new ArrayList();
        for (int i = 0; array != null && i < array.length(); i++) {
            // Each element must be an object; otherwise the constructor receives null and throws.
            options.add(new ActionOption(array.optJSONObject(i)));
        }
        return options;
    }
}

/*
 * Reads one form field from a JSON object, property by property. Each read uses optString or
 * optInt, so a missing key gives an empty string or 0 instead of an exception; a missing Kind
 * therefore reads as 0. Serializable, so entries can be put into an Intent or Bundle.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One field of a form. Kinds: 0 text, 1 drop-down (filled from the catalog when it names a
 * parent), 2 multi-choice, 3 image, 4 photo, 5 file.
 */
public class ActionEntry implements Serializable {
    public String name;
    public String label;
    public int kind;
    public String value;
    public String sourceId;
    public String catalogId;
    public String parent;
    public ArrayList options;

    public ActionEntry(JSONObject json) {
        name = json.optString("Name");
        label = json.optString("Label");
        kind = json.optInt("Kind");
        value = json.optString("Value");
        sourceId = json.optString("SourceID");
        // JSON keys are case-sensitive, and this one is read with exactly the spelling
        // "CataLogID".
        catalogId = json.optString("CataLogID");
        parent = json.optString("Parent");
        // optJSONArray returns null when "Options" is missing or is not an array; that value is
        // passed to ActionOption.list as it is.
        options = ActionOption.list(json.optJSONArray("Options"));
    }
}

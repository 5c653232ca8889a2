/*
 * Fills one button's settings from a JSON object; a missing key gives false, an empty label or
 * style 0 instead of an error.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A product page button: shown or not, usable or not, its label and its style (0, 1 or 2).
 */
public final class ButtonState {
    public boolean visible;
    public boolean disabled;
    public String text;
    public int style;

    ButtonState(JSONObject json) {
        visible = json.optBoolean("Visible");
        disabled = json.optBoolean("Disabled");
        text = json.optString("Text");
        style = json.optInt("Style");
    }
}

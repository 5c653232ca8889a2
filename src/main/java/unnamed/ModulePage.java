/*
 * Parses a module page node into its status, html, background colour, texture url, text and list
 * of ActionItems.
 */
package unnamed;

import android.graphics.Color;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A module page: html for the WebView, or else text and actions drawn natively on a background
 * colour and texture.
 */
public class ModulePage implements Serializable {
    public StatusResult status;
    public String html;
    public int backgroundColor;
    public String textUrl;
    public String text;
    public ArrayList actions;

    public ModulePage(JsonNode node) {
        status = new StatusResult(node.getValue("StatusInfo"));
        html = node.optString("Html");
        String color = node.optString("BackgroundColor");
        // An empty BackgroundColor gives 0, a fully transparent colour. Otherwise Color.parseColor
        // reads forms such as "#RRGGBB" and throws IllegalArgumentException on text it cannot
        // read.
        backgroundColor = color.equals("") ? 0 : Color.parseColor(color);
        textUrl = node.optString("TextureUrl");
        text = node.optString("Text");
        actions = ActionItem.list(node.optJSONArray("Actions"));
    }
}

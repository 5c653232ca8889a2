/*
 * Parses a page reply into its parts. The detail and every section are built even when the reply
 * lacks them, and a missing part becomes an object with empty strings. Thumbnails keep the reply's
 * order.
 */
package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A fetched page: its status, its title and the detail that holds the page's HTML. A product page
 * also has the product, the secondary row, the tertiary button, the banner and the thumbnails.
 */
public final class PageData {
    public StatusResult status;
    public String title;
    public PageDetail detail;
    public PageSection product;
    public PageSection secondary;
    public PageSection tertiary;
    public PageSection banner;
    public ArrayList thumbnails = new ArrayList();

    public PageData(JsonNode json) {
        status = new StatusResult(json.getValue("StatusInfo"));
        title = json.optString("Title");
        detail = new PageDetail(json.optJSONObject("Detail"));
        product = new PageSection(json.optJSONObject("Product"));
        secondary = new PageSection(json.optJSONObject("Secondary"));
        tertiary = new PageSection(json.optJSONObject("Tertiary"));
        banner = new PageSection(json.optJSONObject("Banner"));
        JSONArray items = json.optJSONArray("Thumbnails");
        // A missing "Thumbnails" array leaves the list empty. An entry that is not an object still
        // adds a ThumbnailInfo, built from null.
        for (int i = 0; items != null && i < items.length(); i++) {
            thumbnails.add(new ThumbnailInfo(items.optJSONObject(i)));
        }
    }
}

package unnamed;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * A product page: its detail text, the product, the secondary row, the tertiary button, the
 * banner and the thumbnails.
 */
public final class PageData {
    public StatusResult status;
    public PageSection detail;
    public PageSection product;
    public PageSection secondary;
    public PageSection tertiary;
    public PageSection banner;
    public ArrayList thumbnails = new ArrayList();

    public PageData(JsonNode node) {
        status = new StatusResult(node.getValue("StatusInfo"));
        detail = new PageSection(node.optJSONObject("Detail"));
        product = new PageSection(node.optJSONObject("Product"));
        secondary = new PageSection(node.optJSONObject("Secondary"));
        tertiary = new PageSection(node.optJSONObject("Tertiary"));
        banner = new PageSection(node.optJSONObject("Banner"));
        JSONArray items = node.optJSONArray("Thumbnails");
        for (int i = 0; items != null && i < items.length(); i++) {
            thumbnails.add(new ThumbnailInfo(items.optJSONObject(i)));
        }
    }
}

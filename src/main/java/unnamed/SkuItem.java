/*
 * One buyable variant, read from "SkuID" and "Title".
 */
package unnamed;

import org.json.JSONObject;

/**
 * One kind of an item that can be bought; the type spinner shows its title.
 */
public class SkuItem {
    public long id;
    public String title;

    public SkuItem(JSONObject json) {
        id = json.optLong("SkuID");
        title = json.optString("Title");
    }

    /**
     * Returning the title lets an ArrayAdapter show it, since the adapter displays each item's
     * toString.
     */
    @Override
    public String toString() {
        return title;
    }
}

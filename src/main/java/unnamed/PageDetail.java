/*
 * Keeps a page's Content text, which stays empty when the detail object or its key is missing.
 */
package unnamed;

import org.json.JSONObject;

public final class PageDetail {
    public String content = "";

    public PageDetail(JSONObject json) {
        if (json != null) {
            content = json.optString("Content");
        }
    }
}

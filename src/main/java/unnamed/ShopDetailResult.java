/*
 * detail is built only when the reply holds a Shop object; otherwise it is null, even if the
 * status says success.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The reply to a shop detail request.
 */
public class ShopDetailResult {
    public StatusResult status;
    public DetailInfo detail;

    public ShopDetailResult(JsonNode reply) {
        status = new StatusResult(reply.getValue("StatusInfo"));
        JSONObject shop = reply.optJSONObject("Shop");
        detail = shop == null ? null : new DetailInfo(shop);
    }
}

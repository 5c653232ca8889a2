/*
 * Parses the draw reply; detail is built only when the reply has a Detail key and otherwise stays
 * null.
 */
package unnamed;

/**
 * The answer to drawing a coupon by key: the coupon drawn.
 */
public class DrawCouponResult {
    public StatusResult status;
    public CouponData detail;

    public DrawCouponResult(JsonNode node) {
        status = new StatusResult(node.getValue("StatusInfo"));
        if (node.has("Detail")) {
            detail = new CouponData(node.optJSONObject("Detail"));
        }
    }
}

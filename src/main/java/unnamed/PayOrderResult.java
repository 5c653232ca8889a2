/*
 * Reads a pay-order reply into fields. Each missing string key gives an empty string and a missing
 * TID gives 0, so absent data cannot be told apart from empty values.
 */
package unnamed;

/**
 * What a payer needs to pay an order: the order text and the key that checks the payer's answer.
 */
public class PayOrderResult {
    public StatusResult status;
    public String orderInfo;
    public String signKey;
    public long tid;
    public String tids;
    public String toUid;
    public String total;

    public PayOrderResult(JsonNode node) {
        status = new StatusResult(node.getValue("StatusInfo"));
        orderInfo = node.optString("OrderInfo");
        signKey = node.optString("SignKey");
        tid = node.optLong("TID");
        tids = node.optString("TIDs");
        toUid = node.optString("ToUID");
        total = node.optString("Total");
    }
}

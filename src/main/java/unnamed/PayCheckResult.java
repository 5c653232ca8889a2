/*
 * Reads a payment check reply: its status, and the Checked flag, which is false when absent.
 */
package unnamed;

public class PayCheckResult {
    public StatusResult status;
    public boolean checked;

    public PayCheckResult(JsonNode node) {
        status = new StatusResult(node.getValue("StatusInfo"));
        checked = node.optBoolean("Checked");
    }
}

/*
 * Keeps only the status read from the reply's StatusInfo.
 */
package unnamed;

public final class PswEditResult {
    public StatusResult status;

    public PswEditResult(JsonNode json) {
        status = new StatusResult(json.getValue("StatusInfo"));
    }
}

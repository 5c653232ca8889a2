/*
 * Parses the reply into its StatusInfo status and the Options array, which ActionOption.list turns
 * into a list.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The catalog's reply: the options of a drop-down for the chosen parent option.
 */
public final class ApiResultWrapper {
    public StatusResult status;
    public ArrayList options;

    public ApiResultWrapper(JsonNode node) {
        status = new StatusResult(node.getValue("StatusInfo"));
        options = ActionOption.list(node.optJSONArray("Options"));
    }
}

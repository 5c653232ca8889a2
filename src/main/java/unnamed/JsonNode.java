/*
 * A JSONObject built straight from reply text, adding a lookup that never returns null.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A parsed server reply.
 */
public final class JsonNode extends JSONObject {
    public JsonNode(String json) throws JSONException {
        super(json);
    }

    /**
     * The child as JSON text, or "" when it is missing.
     */
    public String getValue(String name) {
        Object value = opt(name);
        // A nested object comes back as its JSON text, ready to be parsed again, e.g. by
        // StatusResult.
        return value == null ? "" : value.toString();
    }
}

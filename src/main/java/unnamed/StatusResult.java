package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The "StatusInfo" part of a reply: success, message, follow-up actions and whether a retry is
 * offered.
 */
public class StatusResult implements Serializable {
    public boolean success;
    public String message = "";
    public ArrayList actions = new ArrayList();
    public boolean retryDisabled;

    public StatusResult(String json) {
        try {
            JSONObject status = new JSONObject(json);
            success = status.optBoolean("Success");
            message = status.optString("Message");
            retryDisabled = status.optBoolean("RetryDisabled");
            actions = ActionItem.list(status.optJSONArray("Actions"));
        } catch (Exception e) {
            message = json;
        }
    }
}

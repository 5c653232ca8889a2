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

    /**
     * The titles of the actions, then the retry label unless retrying is disabled.
     */
    public CharSequence[] choices(String retryLabel) {
        ArrayList titles = new ArrayList();
        for (Object action : actions) {
            titles.add(((ActionItem) action).title);
        }
        if (!retryDisabled) {
            titles.add(retryLabel);
        }
        return (CharSequence[]) titles.toArray(new CharSequence[0]);
    }
}

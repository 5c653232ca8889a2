/*
 * Parses the status part of a reply from its JSON text and turns it into dialog choices.
 */
package unnamed;

import android.content.Context;

import cn.ralrotra.client3313167.R;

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

    /**
     * Missing keys leave success and retryDisabled false and the message empty.
     */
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
     * The choices of a status dialog: the actions, then a retry unless it is disabled, then the
     * closing choice.
     */
    public CharSequence[] options(Context context, int closeLabel) {
        ArrayList options = new ArrayList();
        for (Object action : actions) {
            options.add(((ActionItem) action).title);
        }
        if (!retryDisabled) {
            options.add(context.getString(R.string.retry_btn_text));
        }
        options.add(context.getString(closeLabel));
        // With one action and retry allowed this gives the action title, the retry text and the
        // closeLabel text, in that order.
        return (CharSequence[]) options.toArray(new CharSequence[0]);
    }
}

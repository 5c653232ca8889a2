/*
 * Runs twice. First it runs on a worker thread while group is null, fetching and parsing the
 * group. It then posts itself to the main looper and runs on the UI thread, where the now-set
 * group decides what to open.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * Fetches an action group on a worker thread, then opens it on the UI thread: a group of several
 * items opens its first item with the others as tabs.
 */
final class ActionGroupLoader implements Runnable {
    private Context context;
    private String groupId;
    private ActionGroup group;

    ActionGroupLoader(Context context, String groupId) {
        this.context = context;
        this.groupId = groupId;
    }

    public final void run() {
        if (group == null) {
            try {
                JsonNode reply = HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/home/WsActionGroup."
                        + AppConfig.pageExtension + "?GroupID=" + groupId + AppConfig.getCommonParams(context), 0, true, false);
                // Only a successful StatusInfo stores the group and schedules the second run. A
                // failed status or any exception ends the load silently, after printing the trace.
                if (new StatusResult(reply.getValue("StatusInfo")).success) {
                    group = new ActionGroup(reply.getJSONObject("Group"));
                    new Handler(Looper.getMainLooper()).post(this);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (group.items.size() > 1) {
            // The inner item carries showTabs and the whole group, so the first item opens with
            // every item as a tab.
            ActionNavigator.navigate(context, (ActionItem) group.items.get(0), new ActionInnerItem(true, group, null));
        } else if (group.items.size() == 1) {
            // A single item opens without tabs, and an empty group opens nothing.
            ActionNavigator.navigate(context, (ActionItem) group.items.get(0), null);
        }
    }
}

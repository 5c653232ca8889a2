/*
 * Runs a background check for new push content. It reads the last seen ID from preferences and
 * asks the server for anything newer. When the reply succeeds with a "NewContent" object, it
 * stores the new last ID and broadcasts the content's fields to this app only.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONObject;

import cn.ralrotra.client3313167.CheckAlarmReceiver;
import cn.ralrotra.client3313167.R;

/**
 * Asks the server for content newer than the last one seen; new content is sent as the push
 * broadcast that BootReceiver turns into a notification.
 */
public final class UpdateCheckThread extends Thread {
    private Context context;

    public UpdateCheckThread(CheckAlarmReceiver receiver, Context context) {
        this.context = context;
    }

    public final void run() {
        try {
            // Mode 0 is Context.MODE_PRIVATE.
            SharedPreferences preferences = context.getSharedPreferences("cn.ralrotra.client3313167_preferences", 0);
            // 0 is used until a first ID has been stored.
            long lastId = preferences.getLong("PushLastID", 0);
            JsonNode reply = HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/push/WsNewContent."
                    + AppConfig.pageExtension + "?LastID=" + lastId + AppConfig.getCommonParams(context), 0, false, false);
            JSONObject item = reply.optJSONObject("NewContent");
            // On a failed status or no new content nothing is stored, so the next run asks with
            // the same ID.
            if (!new StatusResult(reply.getValue("StatusInfo")).success || item == null) {
                return;
            }
            // The ID is stored before the broadcast so the next check starts after this content.
            // commit writes at once, which is fine off the main thread.
            preferences.edit().putLong("PushLastID", item.optLong("NewLastID")).commit();
            Intent push = new Intent("android.cn.zhui.push" + context.getString(R.string.AppID));
            // Limiting the intent to this package keeps other apps from receiving it.
            push.setPackage(context.getPackageName());
            push.putExtra("SCID", item.optInt("SCID"));
            push.putExtra("SoftID", item.optInt("SoftID"));
            push.putExtra("ZhuiType", item.optInt("ZhuiType"));
            push.putExtra("ZhuiID", item.optInt("ZhuiID"));
            push.putExtra("NewLastID", item.optLong("NewLastID"));
            push.putExtra("NewContent", item.optString("NewContent"));
            context.sendBroadcast(push);
        } catch (Exception e) {
            AppUtils.log("CheckNewService", e.toString());
        }
    }
}

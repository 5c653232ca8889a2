package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import com.nd.analytics.NdAnalytics;

import cn.ralrotra.client3313167.R;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;

/**
 * Logging, link parsing, image addresses, statistics and the server calls of the screens.
 */
public final class AppUtils {
    public static void log(String message) {
        Log.d("ZhuiDebug", message);
    }

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    /**
     * "action:<index>" names a configured action and "actiongroup:<id>" a group.
     * "actionitems:<id>" loads that group's items from the server and opens them. Any other link
     * is left for the WebView to load.
     */
    public static UrlAction parseUrl(Context context, String url) {
        UrlAction action = new UrlAction();
        int colon = url.indexOf(':');
        String scheme = colon < 0 ? "" : url.substring(0, colon);
        action.value = url.substring(colon + 1);
        if (scheme.equals("action")) {
            action.type = ActionType.ACTION;
        } else if (scheme.equals("actiongroup")) {
            action.type = ActionType.ACTIONGROUP;
        } else if (scheme.equals("actionitems")) {
            new Thread(new ActionGroupLoader(context, action.value)).start();
        } else {
            action.loadInWebView = true;
        }
        return action;
    }

    /**
     * A path is taken from the server; a width and height ask for that size.
     */
    public static String buildImageUrl(Context context, String url, int width, int height) {
        if (url.startsWith("/")) {
            url = AppConfig.getServerUrl(context, "") + url;
        }
        if (width > 0 && height > 0) {
            url = url + (url.indexOf('?') < 0 ? "?" : "&") + "W=" + width + "&H=" + height;
        }
        return url;
    }

    public static void initStats(Activity activity) {
        log("stats: " + activity.getClass().getSimpleName());
    }

    public static void startStats(Context context) {
        NdAnalytics.onStartSession(context);
    }

    public static void stopStats(Context context) {
        NdAnalytics.onStopSession(context);
    }

    public static void showAlert(Activity activity, String title, String message, int icon) {
        new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.ok_btn_text, null).show();
    }

    public static ProgressDialog showProgress(Context context, String title, String message, boolean cancelable) {
        return ProgressDialog.show(context, title, message, true, cancelable);
    }

    /**
     * GET of a server path with the query (without "?") and the common parameters.
     */
    public static JsonNode fetch(Context context, String path, String query) throws Exception {
        return HttpClient.request(context, AppConfig.getServerUrl(context, "") + path + "?" + query + AppConfig.getCommonParams(context), 0, false, false);
    }

    public static LogisticResponse loadLogistic(Context context, String parcelParams) throws Exception {
        return new LogisticResponse(fetch(context, "/weshop/order/WsOrderLogistic.json", parcelParams));
    }

    public static AddressListResult getReceiverList(Context context) throws Exception {
        return new AddressListResult(fetch(context, "/weshop/user/WsReceiverList.json", ""));
    }

    public static DetailTag submitComment(Context context, long itemId, String text, long replyCommentId, long replyUserId, long sourceId, String picIds, String orderParams) throws Exception {
        return new DetailTag(fetch(context, "/weshop/comment/WsCommentSend.json", "ItemID=" + itemId + "&Content=" + URLEncoder.encode(text) + "&ReplyID=" + replyCommentId
                + "&ReplyUID=" + replyUserId + "&SourceID=" + sourceId + "&PicIds=" + URLEncoder.encode(picIds) + "&" + orderParams));
    }

    public static PictureGroup uploadPicture(Context context, String path) throws Exception {
        return new PictureGroup(HttpClient.post(context, AppConfig.getServerUrl(context, "") + "/weshop/order/WsPicUpload.json?" + AppConfig.getCommonParams(context),
                Files.readAllBytes(new File(path).toPath())));
    }
}

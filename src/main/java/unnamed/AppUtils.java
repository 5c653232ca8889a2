package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.nd.analytics.NdAnalytics;

import java.net.URLEncoder;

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

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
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

    /**
     * A page of HTML: url is its path on the server, the item names what it shows.
     */
    public static PageData fetchPage(Context context, String url, String title, String name, String params, int page, int noOptimize,
            String navId, String refresh, int width, ActionItem item, boolean force) throws Exception {
        return new PageData(HttpClient.request(context, AppConfig.getServerUrl(context, item.hostType) + url + "?SourceID="
                + URLEncoder.encode(item.sourceId) + params + "&CurrentPage=" + page + "&Width=" + width
                + AppConfig.getCommonParams(context), item.cacheTime, !force, false));
    }

    public static void initStats(Activity activity) {
        log("stats: " + activity.getClass().getSimpleName());
    }

    public static String buildImageUrl(Context context, String url, int width) {
        return buildImageUrl(context, url, width, width);
    }

    /**
     * One page of a content list: the item names the list, its category in actionParam, and the
     * post it was narrowed to.
     */
    public static ListResult request(Context context, ActionItem item, String suffix, int page, int cacheTime, String params) throws Exception {
        return request(context, "ContentList", suffix, page, cacheTime, listQuery(item) + params);
    }

    public static ListResult request(Context context, String api, String suffix, int page, int cacheTime, String params) throws Exception {
        return new ListResult(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/list/Ws" + api + "." + AppConfig.pageExtension
                + "?CurrentPage=" + page + "&PageSize=20" + params + suffix + AppConfig.getCommonParams(context), cacheTime, cacheTime > 0, false));
    }

    public static String listQuery(ActionItem item) {
        return "&ActionID=" + item.actionId + "&SourceID=" + URLEncoder.encode(item.sourceId) + "&TargetID=" + URLEncoder.encode(item.targetId)
                + "&FilterID=" + URLEncoder.encode(item.filterId);
    }

    public static StatusResult removeListItem(Context context, ActionItem list, String id) throws Exception {
        return new StatusResult(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/list/WsContentListRemove." + AppConfig.pageExtension
                + "?ID=" + URLEncoder.encode(id) + listQuery(list) + AppConfig.getCommonParams(context), 0, false, true).getValue("StatusInfo"));
    }

    public static void startStats(Context context) {
        NdAnalytics.onStartSession(context);
    }

    public static void stopStats(Context context) {
        NdAnalytics.onStopSession(context);
    }
}

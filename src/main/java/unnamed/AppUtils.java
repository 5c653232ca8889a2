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

    public static void initStats(Activity activity) {
        log("stats: " + activity.getClass().getSimpleName());
    }

    public static void startStats(Context context) {
        NdAnalytics.onStartSession(context);
    }

    public static void stopStats(Context context) {
        NdAnalytics.onStopSession(context);
    }

    /**
     * GET {server}{path}.{extension}?{query}{common parameters}.
     */
    static JsonNode get(Context context, String path, String query) throws Exception {
        return HttpClient.request(context, AppConfig.getServerUrl(context, "") + path + "." + AppConfig.pageExtension + "?" + query
                + AppConfig.getCommonParams(context), 0, true, false);
    }

    /**
     * The shops around the user's location; district 0 is every district.
     */
    public static ShopList fetchShopList(Context context, int districtId, String keyword, int page, int size) throws Exception {
        return new ShopList(get(context, "/weshop/shop/WsShopList", "DistrictID=" + districtId + "&Keywords=" + URLEncoder.encode(keyword, "UTF-8")
                + "&CurrentPage=" + page + "&PageSize=" + size));
    }

    /**
     * The shop's page is given as a path of the server.
     */
    public static ShopDetailResult fetchShopDetail(Context context, String shopId) throws Exception {
        ShopDetailResult result = new ShopDetailResult(get(context, "/weshop/shop/WsShopDetail", "ShopID=" + URLEncoder.encode(shopId, "UTF-8")));
        if (result.detail != null && !result.detail.pageUrl.equals("")) {
            result.detail.pageUrl = buildImageUrl(context, result.detail.pageUrl, 0, 0);
        }
        return result;
    }

    /**
     * The params name the shop, as an action's "&shopId=" parameter does.
     */
    public static ShopHome fetchShopHome(Context context, String params) throws Exception {
        return new ShopHome(get(context, "/weshop/shop/WsShopHome", params));
    }

    public static FeedList fetchMapList(Context context, String params) throws Exception {
        return new FeedList(get(context, "/weshop/map/WsMapList", params));
    }

    public static FeedList fetchMapCard(Context context, String sourceId) throws Exception {
        return new FeedList(get(context, "/weshop/map/WsMapCard", "SourceID=" + URLEncoder.encode(sourceId, "UTF-8")));
    }

    public static FeedList fetchShake(Context context) throws Exception {
        return new FeedList(get(context, "/weshop/shake/WsShake", ""));
    }
}

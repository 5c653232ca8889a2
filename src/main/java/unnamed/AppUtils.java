/*
 * Gathers the static helpers the screens share: debug logging, parsing of in-page links, image
 * addresses, analytics sessions and the server calls. Each server call builds an address from the
 * configured server, an API path, a query and AppConfig's common parameters. It passes that
 * address to HttpClient, with a cache time and two flags, and wraps the returned JsonNode in the
 * matching result class. Most calls pass a cache time of 0. The page, content and form calls take
 * the item's cache time and host key instead, and tie the first flag to their force or refresh
 * argument.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import cn.ralrotra.client3313167.BaseActivity;

import com.nd.analytics.NdAnalytics;

import org.json.JSONArray;

import java.net.URLEncoder;
import java.util.ArrayList;
import cn.ralrotra.client3313167.R;

import java.io.File;
import java.nio.file.Files;

/**
 * Logging, link parsing, image addresses, statistics and the server calls of the screens.
 */
public final class AppUtils {
    /**
     * Writes a debug line under the fixed tag ZhuiDebug.
     */
    public static void log(String message) {
        Log.d("ZhuiDebug", message);
    }

    /**
     * The message goes through String.valueOf, so a null message is logged as the text null.
     */
    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    /**
     * "action:<index>" names a configured action and "actiongroup:<id>" a group.
     * "actionitems:<id>" loads that group's items from the server and opens them.
     * "reload:<navId>:<url>" asks for the content again (either part may be empty). Any other link
     * is left for the WebView to load.
     */
    public static UrlAction parseUrl(Context context, String url) {
        UrlAction action = new UrlAction();
        // Only the text before the first colon is the scheme; the rest, later colons included, is
        // the value. Without a colon, the scheme is empty and colon+1 is 0, so the value is the
        // whole link and it falls to the WebView branch; e.g. "abc" gives the value "abc".
        int colon = url.indexOf(':');
        String scheme = colon < 0 ? "" : url.substring(0, colon);
        action.value = url.substring(colon + 1);
        if (scheme.equals("action")) {
            action.type = ActionType.ACTION;
        } else if (scheme.equals("actiongroup")) {
            action.type = ActionType.ACTIONGROUP;
        } else if (scheme.equals("reload")) {
            action.reload = true;
            // For example, "reload:5:/a/b" gives navId 5 and url /a/b, and "reload:5" gives navId
            // 5 and an empty url.
            int colon2 = action.value.indexOf(':');
            action.navId = colon2 < 0 ? action.value : action.value.substring(0, colon2);
            action.url = colon2 < 0 ? "" : action.value.substring(colon2 + 1);
        } else if (scheme.equals("actionitems")) {
            // The items load on a new thread and the action is returned at once; this branch sets
            // no type, reload or WebView flag.
            new Thread(new ActionGroupLoader(context, action.value)).start();
        } else {
            // This branch also covers http and https links, whose schemes match none of the above.
            action.loadInWebView = true;
        }
        return action;
    }

    /**
     * A path is taken from the server; a width and height ask for that size.
     */
    public static String buildImageUrl(Context context, String url, int width, int height) {
        // Only a leading slash makes the address relative to the server; full addresses are kept
        // as they are.
        if (url.startsWith("/")) {
            url = AppConfig.getServerUrl(context, "") + url;
        }
        // Both sizes must be positive. For example, /p.jpg at 100 by 100 becomes
        // server/p.jpg?W=100&H=100, and an address that already has a query gets &W= instead.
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
        // The query is SourceID, then params as given (so they must start with &), then the page,
        // the width and the common parameters. Passing force=true sends false as the first flag.
        return new PageData(HttpClient.request(context, AppConfig.getServerUrl(context, item.hostType) + url + "?SourceID="
                + URLEncoder.encode(item.sourceId) + params + "&CurrentPage=" + page + "&Width=" + width
                + AppConfig.getCommonParams(context), item.cacheTime, !force, false));
    }

    /**
     * One page of a weibo's comments, or of its forwards.
     */
    public static WeiboDetailResult loadWeiboDetail(Context context, String weiboId, int page, boolean forwards) throws Exception {
        // forwards=true sends Forwards=1 and false sends Forwards=0; the cache time is 0.
        return new WeiboDetailResult(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/weibo/WsWeiboReplies."
                + AppConfig.pageExtension + "?WeiboID=" + URLEncoder.encode(weiboId) + "&Forwards=" + (forwards ? 1 : 0)
                + "&CurrentPage=" + page + AppConfig.getCommonParams(context), 0, false, false));
    }

    /**
     * One page of the list that the link names.
     */
    public static MListResult requestList(Context context, String link, int page, int size) throws Exception {
        // A link that already has a query gets the page parameters after &; otherwise they come
        // after ?.
        return new MListResult(HttpClient.request(context, AppConfig.getServerUrl(context, "") + link + (link.indexOf('?') < 0 ? "?" : "&")
                + "CurrentPage=" + page + "&PageSize=" + size + AppConfig.getCommonParams(context), 0, false, false));
    }

    public static void initStats(Activity activity) {
        // This only writes a debug line with the activity's simple class name; no statistics
        // library is called.
        log("stats: " + activity.getClass().getSimpleName());
    }

    /**
     * Square shorthand: the width is used for both sides, so a width of 0 asks for no size.
     */
    public static String buildImageUrl(Context context, String url, int width) {
        return buildImageUrl(context, url, width, width);
    }

    /**
     * One page of a content list: the item names the list, its category in actionParam, and the
     * post it was narrowed to.
     */
    public static ListResult request(Context context, ActionItem item, String suffix, int page, int cacheTime, String params) throws Exception {
        // The list API is ContentList; listQuery puts the item's ids before the extra params.
        return request(context, "ContentList", suffix, page, cacheTime, listQuery(item) + params);
    }

    public static ListResult request(Context context, String api, String suffix, int page, int cacheTime, String params) throws Exception {
        // The page size is fixed at 20, with params and then suffix after it. The first flag is
        // true only when cacheTime is positive, so a cacheTime of 0 sends false.
        return new ListResult(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/list/Ws" + api + "." + AppConfig.pageExtension
                + "?CurrentPage=" + page + "&PageSize=20" + params + suffix + AppConfig.getCommonParams(context), cacheTime, cacheTime > 0, false));
    }

    public static String listQuery(ActionItem item) {
        // Every id except actionId is URL-encoded; actionId is appended as it is.
        return "&ActionID=" + item.actionId + "&SourceID=" + URLEncoder.encode(item.sourceId) + "&TargetID=" + URLEncoder.encode(item.targetId)
                + "&FilterID=" + URLEncoder.encode(item.filterId);
    }

    public static StatusResult removeListItem(Context context, ActionItem list, String id) throws Exception {
        // The list is named with the same listQuery parameters. This is the only call here whose
        // last flag is true, and only the StatusInfo part of the reply is kept.
        return new StatusResult(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/list/WsContentListRemove." + AppConfig.pageExtension
                + "?ID=" + URLEncoder.encode(id) + listQuery(list) + AppConfig.getCommonParams(context), 0, false, true).getValue("StatusInfo"));
    }

    /**
     * The analytics session opened here is closed by stopStats.
     */
    public static void startStats(Context context) {
        NdAnalytics.onStartSession(context);
    }

    public static void stopStats(Context context) {
        NdAnalytics.onStopSession(context);
    }

    public static ArrayList strings(JSONArray array) {
        ArrayList list = new ArrayList();
        // A null array is treated as empty, and each element is read with optString, so non-string
        // values come back as their text.
        for (int i = 0; array != null && i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    public static ImageResult loadImage(Context context, String url) throws Exception {
        // Sizes of 0 leave the address unsized, so the only change is that a relative path gets
        // the server address in front.
        return new ImageResult(HttpClient.fetchBitmap(context, buildImageUrl(context, url, 0, 0)));
    }

    /**
     * Shared by the item calls: page names an API under /weshop/item/, the query follows ?
     * directly, and every call passes a cache time of 0.
     */
    private static JsonNode itemRequest(Context context, String page, String query) throws Exception {
        return HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/item/" + page + "." + AppConfig.pageExtension + "?" + query
                + AppConfig.getCommonParams(context), 0, false, false);
    }

    public static WeShopDetail fetchDetail(Context context, long itemId) throws Exception {
        return new WeShopDetail(itemRequest(context, "WsItemDetail", "ItemID=" + itemId));
    }

    public static StatusResult fetchRecommend(Context context) throws Exception {
        // The query is empty, so ? is followed directly by the leading & of the common parameters.
        return new StatusResult(itemRequest(context, "WsRecommend", "").getValue("StatusInfo"));
    }

    /**
     * The params name the item: "&ItemID=<id>&ShopID=<id>", with "&self=1" for the user's own.
     */
    public static CommentPage fetchComments(Context context, String params, int page, int size) throws Exception {
        // The params follow ? directly, and the page and size are appended after them.
        return new CommentPage(itemRequest(context, "WsCommentList", params + "&CurrentPage=" + page + "&PageSize=" + size));
    }

    /**
     * The comments of the item that the params name, most approved first.
     */
    public static CommentPage fetchReplies(Context context, String params, int page, int size) throws Exception {
        return new CommentPage(itemRequest(context, "WsCommentApprovalList", params + "&CurrentPage=" + page + "&PageSize=" + size));
    }

    /**
     * Reply ids of 0 send a plain comment. The order parameters ("OrderID=..&..") come with an
     * order's evaluation, as do the picture ids.
     */
    public static DetailTag submitComment(Context context, long itemId, String content, long replyCommentId, long replyUserId, long shopId, String picIds,
            String orderParams) throws Exception {
        // The content and the picture ids are encoded as UTF-8. An empty orderParams adds nothing;
        // otherwise it is joined with &, so OrderID=7&X=1 adds &OrderID=7&X=1.
        return new DetailTag(itemRequest(context, "WsCommentAdd", "ItemID=" + itemId + "&Content=" + URLEncoder.encode(content, "UTF-8") + "&ReplyCommentID="
                + replyCommentId + "&ReplyUserID=" + replyUserId + "&ShopID=" + shopId + "&PicIds=" + URLEncoder.encode(picIds, "UTF-8")
                + (orderParams.isEmpty() ? "" : "&" + orderParams)));
    }

    public static StatusResult deleteComment(Context context, long commentId) throws Exception {
        // Only the StatusInfo part of the reply is kept.
        return new StatusResult(itemRequest(context, "WsCommentDelete", "CommentID=" + commentId).getValue("StatusInfo"));
    }

    /**
     * A user's home page: "&hpUid=<id>" names the user, or the url is the page's own address
     * (the user's url, maybe with "&kid=").
     */
    public static HomeData getHomeData(Context context, String url, int page, int size) throws Exception {
        // For example, "&hpUid=5" becomes /weshop/user/WsHomePage.json?hpUid=5 with the default
        // extension. Any other url is used as it is and must already hold a query, since
        // &CurrentPage is appended to it.
        if (url.startsWith("&")) {
            url = "/weshop/user/WsHomePage." + AppConfig.pageExtension + "?" + url.substring(1);
        }
        return new HomeData(fetchSocial(context, url + "&CurrentPage=" + page + "&PageSize=" + size));
    }

    public static ImageResult getImage(Context context, long userId) throws Exception {
        // Unlike loadImage, this builds the ImageResult from a JSON reply.
        return new ImageResult(fetchSocial(context, "/weshop/user/WsUserCover." + AppConfig.pageExtension + "?hpUid=" + userId));
    }

    public static HistoryResult getMessageHistory(Context context, String userKey, int size, int page) throws Exception {
        // userKey is put into ToUID without encoding.
        return new HistoryResult(fetchSocial(context, "/weshop/user/WsMsgList." + AppConfig.pageExtension + "?ToUID=" + userKey + "&CurrentPage=" + page + "&PageSize=" + size));
    }

    public static LastResult getLastMessages(Context context, int size, int page) throws Exception {
        return new LastResult(fetchSocial(context, "/weshop/user/WsMsgLast." + AppConfig.pageExtension + "?CurrentPage=" + page + "&PageSize=" + size));
    }

    public static FeedPage getFriendDynamics(Context context, int page, int size) throws Exception {
        return new FeedPage(fetchSocial(context, "/weshop/user/WsFriendDynamic." + AppConfig.pageExtension + "?CurrentPage=" + page + "&PageSize=" + size));
    }

    public static UserInfoResult fetchUserInfo(Context context) throws Exception {
        // The path ends in ?, so the common parameters follow it directly.
        return new UserInfoResult(fetchSocial(context, "/weshop/user/WsUserInfo." + AppConfig.pageExtension + "?"));
    }

    /**
     * Shared by the user calls: path already holds its query, and the cache time is 0 with both
     * flags false.
     */
    private static JsonNode fetchSocial(Context context, String path) throws Exception {
        return HttpClient.request(context, AppConfig.getServerUrl(context, "") + path + AppConfig.getCommonParams(context), 0, false, false);
    }

    /**
     * A form page; params (the item's ActionParam and any submitted fields) start with "&".
     */
    public static ActionList fetchActionList(Context context, int zid, int actionId, String sourceId, String params, ActionItem item, boolean refresh) throws Exception {
        // zid and actionId are plain numbers, and params must start with &. Passing refresh=true
        // sends false as the first flag.
        return new ActionList(HttpClient.request(context, AppConfig.getServerUrl(context, item.hostType) + "/weshop/action/WsActionList."
                + AppConfig.pageExtension + "?ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + URLEncoder.encode(sourceId)
                + params + AppConfig.getCommonParams(context), item.cacheTime, !refresh, false));
    }

    public static ModulePage requestModulePage(Context context, String apiName, String params) throws Exception {
        // The API name is encoded and params follow it as given; this call sends true as the first
        // flag with a cache time of 0.
        return new ModulePage(HttpClient.request(context, AppConfig.getServerUrl(context, "") + "/weshop/action/WsModulePage."
                + AppConfig.pageExtension + "?ApiName=" + URLEncoder.encode(apiName) + params + AppConfig.getCommonParams(context), 0, true, false));
    }

    /**
     * One page of an article, or of the original page at url; navId picks the page.
     */
    public static ShareInfo loadContentInfo(BaseActivity context, String targetId, String name, String url, String link, int page,
            int noOptimize, String navId, String refresh, int width, ActionItem item, boolean force) throws Exception {
        // Every text argument is URL-encoded except refresh, which is sent as it is. Passing
        // force=true sends false as the first flag.
        return new ShareInfo(HttpClient.request(context, AppConfig.getServerUrl(context, item.hostType) + "/weshop/content/WsContentShow."
                + AppConfig.pageExtension + "?TargetID=" + URLEncoder.encode(targetId) + "&Name=" + URLEncoder.encode(name)
                + "&Url=" + URLEncoder.encode(url) + "&Link=" + URLEncoder.encode(link) + "&CurrentPage=" + page + "&NoOptimize=" + noOptimize
                + "&NavID=" + URLEncoder.encode(navId) + "&Refresh=" + refresh + "&Width=" + width + AppConfig.getCommonParams(context),
                item.cacheTime, !force, false));
    }

    /**
     * GET {server}{path}.{extension}?{query}{common parameters}.
     */
    static JsonNode get(Context context, String path, String query) throws Exception {
        // Unlike fetch, this adds the page extension itself and sends true as the first flag.
        return HttpClient.request(context, AppConfig.getServerUrl(context, "") + path + "." + AppConfig.pageExtension + "?" + query
                + AppConfig.getCommonParams(context), 0, true, false);
    }

    /**
     * The shops around the user's location; district 0 is every district.
     */
    public static ShopList fetchShopList(Context context, int districtId, String keyword, int page, int size) throws Exception {
        // The keyword is encoded as UTF-8; e.g. "a b" is sent as a+b.
        return new ShopList(get(context, "/weshop/shop/WsShopList", "DistrictID=" + districtId + "&Keywords=" + URLEncoder.encode(keyword, "UTF-8")
                + "&CurrentPage=" + page + "&PageSize=" + size));
    }

    /**
     * The shop's page is given as a path of the server.
     */
    public static ShopDetailResult fetchShopDetail(Context context, String shopId) throws Exception {
        ShopDetailResult result = new ShopDetailResult(get(context, "/weshop/shop/WsShopDetail", "ShopID=" + URLEncoder.encode(shopId, "UTF-8")));
        // A null detail or an empty page address is left alone. Otherwise, buildImageUrl with no
        // size puts the server in front of a relative path.
        if (result.detail != null && !result.detail.pageUrl.equals("")) {
            result.detail.pageUrl = buildImageUrl(context, result.detail.pageUrl, 0, 0);
        }
        return result;
    }

    /**
     * The params name the shop, as an action's "&shopId=" parameter does.
     */
    public static ShopHome fetchShopHome(Context context, String params) throws Exception {
        // The params become the whole query, so their leading & follows ? directly.
        return new ShopHome(get(context, "/weshop/shop/WsShopHome", params));
    }

    /**
     * Both map calls and fetchShake parse their reply into a FeedList.
     */
    public static FeedList fetchMapList(Context context, String params) throws Exception {
        return new FeedList(get(context, "/weshop/map/WsMapList", params));
    }

    public static FeedList fetchMapCard(Context context, String sourceId) throws Exception {
        return new FeedList(get(context, "/weshop/map/WsMapCard", "SourceID=" + URLEncoder.encode(sourceId, "UTF-8")));
    }

    public static FeedList fetchShake(Context context) throws Exception {
        // There is no query, so the address is the path, then ?, then the common parameters.
        return new FeedList(get(context, "/weshop/shake/WsShake", ""));
    }

    public static void showAlert(Activity activity, String title, String message, int icon) {
        // The only button is OK, and it has no listener, so tapping it just closes the dialog.
        new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(R.string.ok_btn_text, null).show();
    }

    public static ProgressDialog showProgress(Context context, String title, String message, boolean cancelable) {
        // The dialog is indeterminate, and cancelable decides whether the back key dismisses it.
        return ProgressDialog.show(context, title, message, true, cancelable);
    }

    /**
     * GET of a server path with the query (without "?") and the common parameters.
     */
    public static JsonNode fetch(Context context, String path, String query) throws Exception {
        // path must carry its own extension, as the callers below pass .json; an empty query
        // leaves ? directly before the common parameters.
        return HttpClient.request(context, AppConfig.getServerUrl(context, "") + path + "?" + query + AppConfig.getCommonParams(context), 0, false, false);
    }

    public static LogisticResponse loadLogistic(Context context, String parcelParams) throws Exception {
        // parcelParams become the whole query.
        return new LogisticResponse(fetch(context, "/weshop/order/WsOrderLogistic.json", parcelParams));
    }

    public static AddressListResult getReceiverList(Context context) throws Exception {
        return new AddressListResult(fetch(context, "/weshop/user/WsReceiverList.json", ""));
    }

    public static PictureGroup uploadPicture(Context context, String path) throws Exception {
        // The whole file is read into memory and sent as the body of HttpClient.post; the URL ends
        // in ? with the common parameters after it.
        return new PictureGroup(HttpClient.post(context, AppConfig.getServerUrl(context, "") + "/weshop/order/WsPicUpload.json?" + AppConfig.getCommonParams(context),
                Files.readAllBytes(new File(path).toPath())));
    }
}

/*
 * Web view callbacks for the shop detail page. A load error is posted as a toast through the
 * detail view's handler, and a certificate error cancels the load. A finished page unblocks
 * network images and syncs cookies. Each navigation is routed by the action that AppUtils.parseUrl
 * derives from its url: ad redirects may be handed to one installed app package, in-page links
 * stay in the web view, and other actions are kept out of it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3313167.view.WeShopAroundDetailView;

import java.util.List;

public final class AroundDetailWebViewClient extends WebViewClient {
    final WeShopAroundDetailView detailView;

    public AroundDetailWebViewClient(WeShopAroundDetailView weShopAroundDetailView) {
        detailView = weShopAroundDetailView;
    }

    @Override
    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        // Only the description reaches the user; errorCode and failingUrl are dropped, and the
        // toast itself is built in DetailErrorToastTask on the handler's thread.
        WeShopAroundDetailView.getHandler(detailView).post(new DetailErrorToastTask(this, description));
    }

    @Override
    @TargetApi(8)
    public final void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Every certificate error cancels the request, so such a page is never shown.
        sslErrorHandler.cancel();
    }

    @Override
    public final void onPageFinished(WebView webView, String url) {
        // Clears the image block once the document has finished, so the page's network images load
        // after its text.
        webView.getSettings().setBlockNetworkImage(false);
        CookieSyncManager.getInstance().sync();
        super.onPageFinished(webView, url);
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        // parseUrl runs for every url before the branches, redirect urls included, so whatever it
        // does happens even when the redirect branch is taken.
        UrlAction urlAction = AppUtils.parseUrl(WeShopAroundDetailView.getContext(detailView), url);
        // Taobao ad redirects are handed to the Taobao app when it is installed
        if (url.startsWith("http://redirect.simba.taobao.com")) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            List<ResolveInfo> queryIntentActivities = WeShopAroundDetailView.getContext(detailView).getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo resolveInfo : queryIntentActivities) {
                if (resolveInfo.activityInfo.packageName.equals("com.taobao.taobao")) {
                    intent.setPackage(resolveInfo.activityInfo.packageName);
                    WeShopAroundDetailView.getContext(detailView).startActivity(intent);
                    // Both returns in this branch are false, so the web view still loads the
                    // redirect url whether or not the app was started.
                    return false;
                }
            }
            return false;
        } else if (urlAction.loadInWebView) {
            super.shouldOverrideUrlLoading(webView, url);
            return false;
        } else if (urlAction.type != ActionType.ACTIONGROUP) {
            // Returning true keeps the web view from loading a url whose action is not a group and
            // not meant for the web view.
            return true;
        } else {
            // A group action is parsed again as an "actionitems:" url built from its value; for
            // example, value "12" gives "actionitems:12". A non-integer value makes
            // Integer.parseInt throw NumberFormatException.
            AppUtils.parseUrl(WeShopAroundDetailView.getContext(detailView), "actionitems:" + Integer.parseInt(urlAction.value));
            return true;
        }
    }
}

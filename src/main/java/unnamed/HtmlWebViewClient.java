/*
 * Decisions come from AppUtils.parseUrl, whose UrlAction gives the link type, its value and
 * whether the WebView should load the link itself.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;

import cn.ralrotra.client3313167.main;

/**
 * Opens the app's own links from the web-app page: "action:<index>" opens that configured action
 * for a result (request 60234, whose codes HtmlModeActivity acts on) and "actiongroup:<id>" that
 * group, loaded from the server. Other links load in the page. Images show once a page has loaded.
 */
final class HtmlWebViewClient extends WebViewClient {
    private HtmlModeInitializer owner;

    HtmlWebViewClient(HtmlModeInitializer owner) {
        this.owner = owner;
    }

    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.getSettings().setBlockNetworkImage(false);
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        UrlAction action = AppUtils.parseUrl(owner.owner.activity, url);
        if (action.type == ActionType.ACTION) {
            ArrayList actions = main.getActions();
            // An index at or past the size of main's action list opens nothing, e.g. "action:5"
            // when five actions exist.
            int index = Integer.parseInt(action.value);
            if (index < actions.size()) {
                ActionNavigator.open(owner.owner.activity, (ActionItem) actions.get(index), "", 1, null, null, null);
            }
        } else if (action.type == ActionType.ACTIONGROUP) {
            // The group is opened by parsing a second, built "actionitems:" link; the UrlAction
            // that call returns is not used here.
            AppUtils.parseUrl(owner.owner.activity, "actionitems:" + action.value);
        }
        // Returning true keeps the WebView from loading the link itself.
        return !action.loadInWebView;
    }
}

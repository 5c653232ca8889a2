/*
 * Drives the main WebView. When a page finishes, it enables images, shows the WebView and swaps
 * the overlay views. Link clicks go through AppUtils.parseUrl: action links open config.actions by
 * index, group links open a group the way ItemClickListener does, and loadInWebView links load in
 * place. Every other link is consumed without loading.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.main;

public final class MainWebViewClient extends WebViewClient {
    private main owner;

    public MainWebViewClient(main owner) {
	super();
	this.owner = owner;
    }

    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
	AppUtils.log("ZhuiDebug", "onPageStarted:" + url);
    }

    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
	// Any SSL error cancels the request.
	handler.cancel();
    }

    public final void onPageFinished(WebView view, String url) {
        AppUtils.log("ZhuiDebug", "onPageFinished");
	super.onPageFinished(view, url);
	view.getSettings().setBlockNetworkImage(false);
	view.getSettings().setLoadsImagesAutomatically(true);
	view.setVisibility(View.VISIBLE);
	this.owner.findViewById(R.id.controlLayer).setVisibility(View.GONE);
	this.owner.findViewById(2131362073).setVisibility(View.GONE);
	this.owner.findViewById(R.id.leftLine_dash).setVisibility(View.VISIBLE);
	this.owner.findViewById(R.id.leftLine_solid).setVisibility(View.VISIBLE);
        main.setPageLoaded(true);
        main.setLoading(this.owner, false);
	// Flushes the WebView's cookies to storage after each finished page.
	CookieSyncManager.getInstance().sync();
    }

    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
	AppUtils.log("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
        UrlAction action = AppUtils.parseUrl(this.owner, url);
        if(action.type == ActionType.ACTION) {
            // action.value is an index into config.actions, and indexes at or past its size are
            // ignored; for example, "3" with three actions does nothing.
            if(main.getConfig(this.owner).actions.size() > Integer.parseInt(action.value)) {
                ActionItem item = (ActionItem)main.getConfig(this.owner).actions.get(Integer.parseInt(action.value));
                ActionNavigator.navigate(this.owner, item, null);
            }
        } else if(action.type == ActionType.ACTIONGROUP) {
            // The loop does not stop at the first match, so every group carrying this id is
            // opened.
            int groupId = Integer.parseInt(action.value);
            int index = 0;
            int found = 0;
            while(index < main.getConfig(this.owner).groups.size()) {
                if(((ActionGroup)main.getConfig(this.owner).groups.get(index)).id == groupId) {
                    found = 1;
                    if(((ActionGroup)main.getConfig(this.owner).groups.get(index)).items.size() > 1) {
                        ActionInnerItem inner = new ActionInnerItem(true, ((ActionGroup)main.getConfig(this.owner).groups.get(index)), null);
                        ActionNavigator.navigate(this.owner, (ActionItem)((ActionGroup)main.getConfig(this.owner).groups.get(index)).items.get(0), inner);
                    } else if(((ActionGroup)main.getConfig(this.owner).groups.get(index)).items.size() == 1) {
                        ActionNavigator.navigate(this.owner, (ActionItem)((ActionGroup)main.getConfig(this.owner).groups.get(index)).items.get(0), null);
                    }
                }

                ++index;
            }

            // An unknown group id is passed back through parseUrl as "actionitems:<id>". Its
            // result is ignored.
            if(found == 0) {
                AppUtils.parseUrl(this.owner, "actionitems:" + groupId);
            }
        } else if(action.loadInWebView) {
	    // Returning false lets the WebView load the URL itself; the result of the super call is
	    // not used.
	    super.shouldOverrideUrlLoading(view, url);
            return false;
        }

        // Returning true tells the WebView not to load the URL, including unknown link types not
        // marked loadInWebView.
        return true;
    }
}

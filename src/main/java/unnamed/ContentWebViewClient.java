/*
 * WebViewClient for the content view. Link clicks are routed through AppUtils.parseUrl, which
 * picks one of three outcomes: a full content reload on a background thread, running one of the
 * page's actions by index, or letting the WebView load the link. The client keeps its own back and
 * forward stacks on the view and updates the forward button icon after each page.
 * shouldOverrideUrlLoading sets IsOrgURL, and doUpdateVisitedHistory later reads it to decide
 * whether the visited URL is recorded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient {
    final ContentShowView contentView;
    private ShareInfo pageData;

    public ContentWebViewClient(ContentShowView contentShowView, ShareInfo pageData) {
		super();
		contentView = contentShowView;
		this.pageData = pageData;
	}

	/**
	 * Any SSL error cancels the load rather than proceeding.
	 */
	public final void onReceivedSslError(WebView webview, SslErrorHandler sslerrorhandler, SslError sslerror) {
		sslerrorhandler.cancel();
	}

	/**
	 * The error is shown through a task posted to the view's handler, which carries the
	 * description.
	 */
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
		contentView.mHandler.post(new ReceivedErrorTask(this, description));
	}

	public final void onPageStarted(WebView webview, String url, Bitmap bitmap) {
		
		AppUtils.log("ZhuiDebug", "onPageStarted:" + url);
	}

	/**
	 * A new, non-reload navigation clears the forward stack. The URL is pushed onto historyback
	 * only when the last parsed link was marked to load in the WebView. It is skipped when it both
	 * contains "Jump.aspx?" and starts with the app's server URL.
	 */
	public final void doUpdateVisitedHistory(WebView webview, String url, boolean isReload) {
		if (!isReload) {
			contentView.historyforward.clear();
			if (contentView.IsOrgURL && (url.indexOf("Jump.aspx?") < 0 || !url
			        .startsWith(AppConfig.getServerUrl(webview.getContext(), "")))) {
				contentView.historyback.push(new HistoryEntry(url, false, true));
			}
		}
	}

	public final void onPageFinished(WebView webview, String url) {
		
		AppUtils.log("ZhuiDebug", "onPageFinished");
		// Image loading from the network is switched back on once the page has finished.
		webview.getSettings().setBlockNetworkImage(false);
		webview.getSettings().setLoadsImagesAutomatically(true);
		// The first forward icon is used only when historyforward holds at most one entry and the
		// WebView itself cannot go forward; otherwise the second icon is used.
		if(contentView.historyforward.size()<=1&&!contentView.webView.canGoForward())
		{
			contentView.forward.setImageResource(2130837608);
		}else
		{
			contentView.forward.setImageResource(2130837607);
		}
		super.onPageFinished(webview, url);
	}

	/**
	 * Returns false only for a plain link marked to load in the WebView, so the WebView loads it.
	 * Every other case returns true, meaning the link is handled here.
	 */
	public final boolean shouldOverrideUrlLoading(WebView webview, String url) {
		
		final UrlAction urlAction = AppUtils.parseUrl(contentView.context, url);
		contentView.IsOrgURL = urlAction.loadInWebView;

		// For a reload, an empty url or navId keeps the view's current value. loadContent then
		// runs on a new thread while PageLoadTask is queued on the handler.
		if (urlAction.reload) {
			if (!urlAction.url.equals("")) {
				contentView.url = urlAction.url;
			}
			if (!urlAction.navId.equals("")) {
				contentView.NavID = urlAction.navId;
			}

			new Thread(contentView.loadContent).start();
			
			contentView.mHandler.post(new PageLoadTask(this));

		} else if(urlAction.type == ActionType.ACTION) {
			// The action value is parsed as an index into pageData.actions, and an index at or
			// past the size is ignored. For example, value "3" with three actions does nothing. A
			// non-numeric value makes parseInt throw NumberFormatException.
			if (pageData.actions.size() > Integer.parseInt(urlAction.value)) {
				final ActionItem action = (ActionItem) pageData.actions.get(Integer.parseInt(urlAction.value));
				ActionNavigator.navigate(contentView.context, action, null);
			}
		}
		else 
		{
        	if (urlAction.loadInWebView) {
        		super.shouldOverrideUrlLoading(webview, url);
        		return false;
        	} else {
        		if(urlAction.type == ActionType.ACTIONGROUP)
        		{
        			final int aid = Integer.parseInt(urlAction.value);
        			// The group id is re-parsed as an "actionitems:" URL; the returned UrlAction
        			// is not used here.
        			AppUtils.parseUrl(contentView.context, "actionitems:" + aid);
        		}
        	}
        	
		}
		
		return true;
	}

}

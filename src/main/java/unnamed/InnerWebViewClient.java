/*
 * Web view client for InnerWebView. It posts load-error toasts and title updates to the web view's
 * handler, records visited URLs in the back history, and cancels loads on SSL errors. For each URL
 * it decides whether the web view loads it or the app acts on it through AppUtils.parseUrl.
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

import cn.ralrotra.client3313167.view.InnerWebView;

import java.util.List;

public final class InnerWebViewClient extends WebViewClient {

	final InnerWebView webView;
	
	public InnerWebViewClient(InnerWebView webview) {
		this.webView = webview;
	}
	
	@Override
	public final void onReceivedError(WebView view,
			int errorCode, String description,
			String failingUrl) {
		// Only the error description reaches the toast, posted to the web view's handler.
		webView.mHandler.post(new ErrorToastRunnable(this, description));
	}
	
	@Override
	@TargetApi(8)
	public final void onReceivedSslError(WebView view,
			SslErrorHandler handler, SslError error) {
		// cancel stops the load on every SSL error, so no failing certificate is accepted.
		handler.cancel();
	}

	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
		// Only Jump.aspx links on the app server are skipped. Any other URL, or a Jump.aspx URL on
		// another host, is pushed to history.
		if(url.indexOf("Jump.aspx?") < 0 || !url.startsWith(AppConfig.getServerUrl(view.getContext(), "")))
		{
			webView.historyback.push(new HistoryEntry(url, false, true));
		}
	}
	
	@Override
	public final void onPageFinished(WebView view, String url) {
		// Network images blocked before loading are unblocked once the page finishes.
		view.getSettings().setBlockNetworkImage(false);
		webView.OrgTitle = view.getTitle();
		if(webView.OrgTitle == null)
		{
			// A null page title becomes an empty string before the title update is posted.
			webView.OrgTitle = "";
		}
		webView.mHandler.post(new TitleUpdateRunnable(this));
		CookieSyncManager.getInstance().sync();
		super.onPageFinished(view, url);
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true means the app took the URL and the web view does not load it.
		boolean handled = true;
		// parseUrl runs before the redirect check, so it is called for redirect links too.
		UrlAction action = AppUtils.parseUrl(webView.context, url);
		// Taobao redirect links are handed to the Taobao app when it is installed
		if(url.startsWith("http://redirect.simba.taobao.com"))
		{
			Uri uri = Uri.parse(url);   
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // All activities able to view the link are resolved, and the intent is aimed at the
            // matching package if present. Both paths return false, so the web view loads the link
            // as well.
            List<ResolveInfo> lst = webView.context.getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo info : lst){
            	if (info.activityInfo.packageName.equals("com.taobao.taobao"))
            	{
            		intent.setPackage(info.activityInfo.packageName);
            		webView.context.startActivity(intent);
            		return false;
            	}
            }
            return false;
		}
		else
		{
			if(action.loadInWebView)
			{
				// handled = false lets the web view load the URL itself.
				super.shouldOverrideUrlLoading(view, url);
				handled = false;
			}
			else
			{
				if(action.type == ActionType.ACTIONGROUP)
				{
					// An action group value must be an integer string, or parseInt throws
					// NumberFormatException; the group is dispatched again as an "actionitems:"
					// URL.
					int groupid = Integer.parseInt(action.value);
					AppUtils.parseUrl(webView.context, "actionitems:" + groupid);
					return handled;
				}
			}
			// Every other app action returns true, so the web view skips it.
			return handled;
		}
	}
}

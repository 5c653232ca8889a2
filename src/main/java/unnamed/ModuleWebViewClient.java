/*
 * Steers the module page's WebView. It logs page starts and refuses pages with SSL errors. When a
 * page ends it restores image loading and clears the loading flag, and it decides which links
 * leave the WebView.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client3313167.view.ModulePageView;

public final class ModuleWebViewClient extends WebViewClient {
	private ModulePageView view;

	public ModuleWebViewClient(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon) {
		AppUtils.log("ZhuiDebug", "onPageStarted:" + url);
	}

	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		// Cancelling stops the load of any page whose certificate check fails.
		handler.cancel();
	}

	@Override
	public final void onPageFinished(WebView view, String url) {
		AppUtils.log("ZhuiDebug", "onPageFinished");
		super.onPageFinished(view, url);
		
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		ModulePageView.setLoading(this.view, false);
		
		  // Flushes cookies from memory to storage.
		  CookieSyncManager.getInstance().sync();
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String urlStr) {
		// True tells the WebView not to load the URL itself; the ModulePageView field and the
		// WebView parameter share the name view.
		boolean handled = true;
		if (urlStr.startsWith("mailto:") || urlStr.startsWith("geo:")
				|| urlStr.startsWith("tel:")) {
			Intent intent = new Intent("android.intent.action.VIEW", Uri
					.parse(urlStr));
			ModulePageView.getActivity(this.view).startActivity(intent);
		} else {
			UrlAction urlAction = AppUtils.parseUrl(ModulePageView
					.getActivity(this.view), urlStr);

			// Returning false lets the WebView load the link itself.
			if (urlAction.loadInWebView) {
				super.shouldOverrideUrlLoading(view, urlStr);
				handled = false;
			}else
			if (urlAction.type == ActionType.ACTIONGROUP) {

				// The value must be an integer or parseInt throws; example: "12" becomes
				// "actionitems:12", which is parsed again only for its side effects, since the
				// result is unused.
				int currentActionId = Integer.parseInt(urlAction.value);

				String actionCode = "actionitems:" + currentActionId;

				AppUtils.parseUrl(ModulePageView.getActivity(this.view), actionCode);
			}
		}

		return handled;
	}
}

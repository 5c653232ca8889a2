/*
 * Replaces page JavaScript alerts with a cancelable native dialog on the current activity, and
 * wraps another WebChromeClient passed to the superclass; the detail view argument is not kept.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3313167.MyApplication;
import cn.ralrotra.client3313167.MyWebChromeClient;
import cn.ralrotra.client3313167.view.WeShopAroundDetailView;

public final class AlertChromeClient extends MyWebChromeClient {

	public AlertChromeClient(WeShopAroundDetailView view,
			WebChromeClient webChrome) {
		super(webChrome);
	}

	@Override
	public final boolean onJsAlert(WebView view, String url, String message,
			JsResult result) {
		AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity)
				.setTitle(2131165224)
				.setMessage(message)
				.setNegativeButton(2131165225,
						new CancelClickListener(this));
		builder.setCancelable(true);
		builder.create();
		builder.show();
		// Returning true leaves the alert to this client, and cancelling the result lets the page
		// script go on without waiting for the dialog.
		result.cancel();
		return true;
	}

}

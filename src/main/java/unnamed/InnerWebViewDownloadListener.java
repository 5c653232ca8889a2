/*
 * The dialog is shown on MyApplication.currentActivity, not on the view's context, so some
 * activity must be current when a download starts.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3313167.MyApplication;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.InnerWebView;

/**
 * Asks for confirmation before every download. The view argument is not stored.
 */
public final class InnerWebViewDownloadListener implements DownloadListener {

	public InnerWebViewDownloadListener(InnerWebView webView) {
	}
	
	/**
	 * Called by the WebView for each download link; nothing is fetched here, only the question is
	 * asked.
	 */
	@Override
	public final void onDownloadStart(String url,
			String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Only the url reaches the confirm listener. User agent, MIME type and length are not
        // used.
        new AlertDialog.Builder(MyApplication.currentActivity)
        .setIcon(2130837672)
        .setTitle(R.string.comm_msg_title)
        .setMessage(R.string.download_confirm)
        .setPositiveButton(R.string.alert_dialog_yes, new DownloadConfirmListener(this, url))
        .setNegativeButton(R.string.alert_dialog_no, new DownloadCancelListener(this))
        .show();
	}
}

/*
 * Catches WebView downloads and asks the user to confirm in an alert. OK passes the URL to
 * DownloadConfirmListener, and Cancel goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.main;

public final class DownloadStartListener implements DownloadListener {
    final main owner;

    public DownloadStartListener(main owner) {
	super();
	this.owner = owner;
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
	// Only the url is kept; the user agent, content disposition, MIME type and content length are
	// ignored.
	new AlertDialog.Builder(this.owner).setIcon(R.drawable.icon).setTitle(R.string.comm_msg_title).setMessage(R.string.download_url_msg).setPositiveButton(R.string.ok_btn_text, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.cancel_btn_text, new DownloadCancelListener(this)).show();
    }
}

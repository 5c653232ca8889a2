/*
 * Intercepts a WebView download and, instead of starting it, asks for confirmation in a dialog
 * over MyApplication.currentActivity. The positive button hands the URL to DownloadConfirmListener
 * and the negative one to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3313167.MyApplication;
import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentDownloadListener implements DownloadListener {
    private ContentShowView contentView;
    
    public ContentDownloadListener(ContentShowView contentShowView) {
		super();
		contentView = contentShowView;
	}
	
	/**
	 * Only the URL is passed on; the user agent, content disposition, MIME type and length are
	 * ignored.
	 */
	public final void onDownloadStart(final String url, String userAgent, String contentDisposition,
			String mimetype, long contentLength) {
		new AlertDialog.Builder(MyApplication.currentActivity)
		.setIcon(2130837672)
		.setTitle(2131165224)
		.setMessage(contentView.context.getString(2131165373))
		.setPositiveButton(2131165221, new DownloadConfirmListener(this, url))
		.setNegativeButton(2131165222, new DownloadCancelListener(this)).show();
	}
}

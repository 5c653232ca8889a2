/*
 * Asks the user to confirm any download the module WebView starts. Only the URL is passed on, to
 * DownloadConfirmListener, and the view given to the constructor is not kept.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3313167.MyApplication;
import cn.ralrotra.client3313167.view.ModulePageView;

public final class ModuleDownloadListener implements DownloadListener {

	public ModuleDownloadListener(ModulePageView view1) {
	}

	@Override
	public final void onDownloadStart(final String url, String userAgent,
			String contentDisposition, String mimetype, long contentLength) {
		// Shown on the app's current activity rather than on a stored one.
		new AlertDialog.Builder(MyApplication.currentActivity)
				.setIcon(2130837672)
				.setTitle(2131165224)
				.setMessage(2131165373)
				.setPositiveButton(2131165221,
						new DownloadConfirmListener(this, url))
				.setNegativeButton(2131165222,
						new DownloadCancelListener(this)).show();
	}
}

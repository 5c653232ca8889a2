/*
 * The pending callback is cleared after each answer, so a later result cannot reach it twice.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3313167.view.InnerWebView;

/**
 * Hands the file picked for a page (request 1) to the page, or nothing when the pick was cancelled.
 */
public final class InnerWebResultListener implements ActivityResultCallback {
	private InnerWebView webView;

	public InnerWebResultListener(InnerWebView webView) {
		this.webView = webView;
	}

	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 1 && webView.mUploadMessage != null) {
			// -1 is Activity.RESULT_OK; any other code, or missing data, sends null.
			webView.mUploadMessage.onReceiveValue(resultCode == -1 && data != null ? data.getData() : null);
			webView.mUploadMessage = null;
		}
	}
}

/*
 * Download hook of the HTML mode web view that shows a dialog instead of downloading. Only the URL
 * is passed on, to the positive-button handler DownloadConfirmListener, and DownloadCancelListener
 * handles the negative button.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.ralrotra.client3313167.R;

/**
 * Asks to confirm a download from the web-app page before the system opens it.
 */
final class HtmlDownloadListener implements DownloadListener {
    private HtmlModeInitializer owner;

    HtmlDownloadListener(HtmlModeInitializer owner) {
        this.owner = owner;
    }

    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // The dialog is built on the HTML mode activity, reached through the owner chain.
        new AlertDialog.Builder(owner.owner.activity).setIcon(R.drawable.icon).setTitle(R.string.comm_msg_title).setMessage(R.string.download_url_msg)
                .setPositiveButton(R.string.ok_btn_text, new DownloadConfirmListener(this, url)).setNegativeButton(R.string.cancel_btn_text, new DownloadCancelListener(this)).show();
    }
}

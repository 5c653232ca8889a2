/*
 * Keeps the URL given at construction and, when the dialog button is pressed, starts an
 * ACTION_VIEW intent for it.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.ralrotra.client3313167.MyApplication;

/**
 * Hands a confirmed download to the system, which opens the URL.
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private String url;

    DownloadConfirmListener(DownloadListener owner, String url) {
        this.url = url;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // The intent is started from MyApplication.currentActivity rather than from the dialog, so
        // that field must hold a live activity when the button is pressed.
        MyApplication.currentActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this.url)));
    }
}

package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.ralrotra.client3313167.ImageViewerActivity;

/**
 * Web client for the image viewer. A load error shows a long toast built from a fixed string
 * resource, a colon, and the error description; page-finished events only pass to the base class.
 */
public final class ViewerWebClient extends WebViewClient {
    private ImageViewerActivity activity;

    public ViewerWebClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        Toast.makeText(this.activity, this.activity.getString(2131165263) + ": " + description, Toast.LENGTH_LONG).show();
    }

    public final void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
    }
}

package cn.ralrotra.client3313167;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A chrome client that passes progress and titles on to the client it wraps.
 */
public class MyWebChromeClient extends WebChromeClient {
    private WebChromeClient wrapped;

    public MyWebChromeClient(WebChromeClient wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        wrapped.onProgressChanged(view, progress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        wrapped.onReceivedTitle(view, title);
    }
}

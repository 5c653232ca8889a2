/*
 * Posted to the UI thread because WebView calls must run there; it loads the stored HTML string as
 * UTF-8 text/html with no history URL.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

/**
 * Shows a page's HTML in its WebView on the UI thread; its links resolve against the server.
 */
public final class HtmlContentRunnable implements Runnable {
    private Context context;
    private WebView webView;
    private String html;

    public HtmlContentRunnable(Context context, WebView webView, String html) {
        this.context = context;
        this.webView = webView;
        this.html = html;
    }

    @Override
    public final void run() {
        webView.loadDataWithBaseURL(AppConfig.getServerUrl(context, ""), html, "text/html", "utf-8", null);
    }
}

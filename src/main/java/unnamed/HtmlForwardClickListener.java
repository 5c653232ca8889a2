/*
 * Forward button of the web-app toolbar: moves the WebView one page forward, and does nothing when
 * there is no forward history.
 */
package unnamed;

import android.view.View;

final class HtmlForwardClickListener implements View.OnClickListener {
    final HtmlModeInitializer owner;

    HtmlForwardClickListener(HtmlModeInitializer owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        if (owner.owner.activity.webView.canGoForward()) {
            owner.owner.activity.webView.goForward();
        }
    }
}

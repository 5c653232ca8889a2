/*
 * Click handler fixed to one WebView and one direction: each click calls zoomIn when the flag is
 * true and zoomOut otherwise, one zoom step per click.
 */
package unnamed;

import android.view.View;
import android.webkit.WebView;

public final class ViewerZoomListener implements View.OnClickListener {
    private WebView webView;
    private boolean zoomIn;

    public ViewerZoomListener(WebView webView, boolean zoomIn) {
        this.webView = webView;
        this.zoomIn = zoomIn;
    }

    @Override
    public final void onClick(View view) {
        if (zoomIn) {
            webView.zoomIn();
        } else {
            webView.zoomOut();
        }
    }
}

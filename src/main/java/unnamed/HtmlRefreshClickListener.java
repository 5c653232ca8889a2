/*
 * Refresh button of the web-app toolbar: reloads the page currently shown in the activity's
 * WebView.
 */
package unnamed;

import android.view.View;

final class HtmlRefreshClickListener implements View.OnClickListener {
    final HtmlModeInitializer owner;

    HtmlRefreshClickListener(HtmlModeInitializer owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        owner.owner.activity.webView.reload();
    }
}

/*
 * Shows a long toast on the UI thread for a failed detail page load. The toast joins a string
 * resource and the web view's error description with ": ".
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.ralrotra.client3313167.view.WeShopAroundDetailView;

final class DetailErrorToastTask implements Runnable {
    private AroundDetailWebViewClient webClient;
    private String message;

    DetailErrorToastTask(AroundDetailWebViewClient aroundDetailWebViewClient, String message) {
        webClient = aroundDetailWebViewClient;
        this.message = message;
    }

    @Override
    @TargetApi(8)
    public final void run() {
        Toast.makeText(WeShopAroundDetailView.getContext(webClient.detailView), WeShopAroundDetailView.getContext(webClient.detailView).getString(2131165263) + ": " + message, Toast.LENGTH_LONG).show();
    }
}

package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.ralrotra.client3313167.ImageViewerActivity;

/**
 * Passes web page load progress to the activity's window progress. The 0-100 value is multiplied
 * by 100 to fit the 0-10000 range Activity.setProgress uses, so 50 becomes 5000, halfway.
 */
public final class ViewerChromeClient extends WebChromeClient {
    private ImageViewerActivity activity;

    public ViewerChromeClient(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final void onProgressChanged(WebView view, int progress) {
        this.activity.setProgress(progress * 100);
    }
}

/*
 * Click handler that navigates from the thumbnail adapter's activity.
 */
package unnamed;

import android.view.View;

/**
 * Opens the action of a thumbnail under the product.
 */
final class ThumbnailClickListener implements View.OnClickListener {
    private ThumbnailAdapter adapter;
    private ThumbnailInfo info;

    ThumbnailClickListener(ThumbnailAdapter adapter, ThumbnailInfo info) {
        this.adapter = adapter;
        this.info = info;
    }

    public final void onClick(View view) {
        // ThumbnailInfo leaves action null when the JSON has no "Action", so such thumbnails
        // ignore taps.
        if (info.action != null) {
            ActionNavigator.navigate(adapter.activity, info.action, null);
        }
    }
}

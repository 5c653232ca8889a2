/*
 * Holds only the menu adapter and reaches the viewer activity through it, passing that activity
 * and its image URL to ImageTask.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.ImageViewerActivity;

final class SaveImageClickListener implements View.OnClickListener {
    private ViewerMenuAdapter adapter;

    SaveImageClickListener(ViewerMenuAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Each click starts a new ImageTask for the viewer's current image URL.
     */
    public final void onClick(View view) {
        new ImageTask(this.adapter.activity, ImageViewerActivity.getImageUrl(this.adapter.activity)).execute();
    }
}

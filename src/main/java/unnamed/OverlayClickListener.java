package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.ImageViewerActivity;

public final class OverlayClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public OverlayClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    /**
     * Clicking hides the overlay; a touch on the viewer shows it again.
     */
    public final void onClick(View view) {
        this.activity.overlay.hide();
    }
}

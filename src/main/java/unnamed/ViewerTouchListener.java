package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3313167.ImageViewerActivity;

/**
 * Shows the viewer's overlay on any touch and returns false, so the touch still reaches the view
 * and its other handlers.
 */
public final class ViewerTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ViewerTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.overlay.show();
        return false;
    }
}

package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3313167.ImageViewerActivity;

/**
 * Shows the overlay on every touch event, gives the view focus on press or release if it lacks it,
 * and returns false so the view still handles the touch.
 */
public final class ViewerFocusTouchListener implements View.OnTouchListener {
    private ImageViewerActivity activity;

    public ViewerFocusTouchListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.overlay.show();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                break;
        }
        return false;
    }
}

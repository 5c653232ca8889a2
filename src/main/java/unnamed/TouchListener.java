package unnamed;

import android.view.MotionEvent;

/**
 * A view's hook for every touch on its host screen.
 */
public interface TouchListener {
    void onTouchEvent(MotionEvent event);
}

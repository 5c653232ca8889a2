/*
 * Lets a class handle touches with one method by giving onTouch a default.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * A view's hook for every touch on the host screen's content, before the content gets it.
 */
public interface TouchListener extends View.OnTouchListener {
    void onTouchEvent(MotionEvent event);

    default boolean onTouch(View view, MotionEvent event) {
        onTouchEvent(event);
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }
}

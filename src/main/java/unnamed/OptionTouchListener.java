/*
 * Marks a row view pressed on ACTION_DOWN and leaves the event unconsumed, so the view's normal
 * click handling still runs.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Highlights the touched row while the finger is down.
 */
final class OptionTouchListener implements View.OnTouchListener {
    OptionTouchListener(OptionListAdapter adapter, int position) {
    }

    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            view.setPressed(true);
        }
        return false;
    }
}

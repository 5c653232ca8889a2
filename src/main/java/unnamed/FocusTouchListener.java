/*
 * Gives a touched view focus when it is pressed or released.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3313167.main;

public final class FocusTouchListener implements View.OnTouchListener {
    public FocusTouchListener(main owner) {
	super();
    }

    public final boolean onTouch(View view, MotionEvent event) {
        switch(event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP: {
                if(!view.hasFocus()) {
                    view.requestFocus();
                }

                break;
            }
        }

        // Returning false leaves the event unconsumed, so the view's own touch handling, such as
        // clicks, still runs after focus is requested.
        return false;
    }
}

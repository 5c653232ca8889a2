package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3313167.main;

/**
 * Gives a view focus on touch without consuming the event.
 */
public final class FocusTouchListener implements View.OnTouchListener {
    public FocusTouchListener(main owner) {
	super();
    }

    public final boolean onTouch(View view, MotionEvent event) {
        switch(event.getAction()) {
            // 0 and 1 are ACTION_DOWN and ACTION_UP.
            case 0:
            case 1: {
                if(!view.hasFocus()) {
                    view.requestFocus();
                }

                break;
            }
        }

        // Returning false lets the view still handle the touch itself.
        return false;
    }
}

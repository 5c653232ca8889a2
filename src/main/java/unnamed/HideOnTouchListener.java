/*
 * Lets the user dismiss the splash view by touching it.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3313167.main;

public final class HideOnTouchListener implements View.OnTouchListener {
    private main owner;

    public HideOnTouchListener(main owner) {
	super();
	this.owner = owner;
    }

    public final boolean onTouch(View view, MotionEvent event) {
        // Removes the pending HideSplashRunnable from main's handler so it does not run later;
        // returning true consumes the touch.
        main.getHandler().removeCallbacks(main.getHideSplashRunnable(this.owner));
        main.getSplashView(this.owner).setVisibility(View.GONE);

        return true;
    }
}

/*
 * Hides the splash view after starting a one-second fade on it from fully opaque to transparent.
 * HideOnTouchListener removes this runnable from main's handler when the splash is touched.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.View;

import cn.ralrotra.client3313167.main;

public final class HideSplashRunnable implements Runnable {
    private main owner;

    public HideSplashRunnable(main owner) {
	super();
	this.owner = owner;
    }

    public final void run() {
	AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
	animation.setDuration(1000);
	main.getSplashView(this.owner).startAnimation(animation);
        // GONE also removes the splash from layout.
        main.getSplashView(this.owner).setVisibility(View.GONE);
    }
}

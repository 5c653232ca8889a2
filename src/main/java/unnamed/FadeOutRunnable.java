/*
 * Hides the HTML-mode root layout: it starts a one-second fade from fully opaque to transparent,
 * then sets the view to GONE.
 */
package unnamed;

import android.view.animation.AlphaAnimation;
import android.view.View;

import cn.ralrotra.client3313167.HtmlModeActivity;

public final class FadeOutRunnable implements Runnable {
    private HtmlModeActivity activity;

    public FadeOutRunnable(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000L);
        HtmlModeActivity.getRootLayout(this.activity).startAnimation(alphaAnimation);
        HtmlModeActivity.getRootLayout(this.activity).setVisibility(View.GONE);
    }
}

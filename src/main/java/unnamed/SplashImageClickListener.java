/*
 * Opens the first splash item when the splash image is tapped and hides the splash at once.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.main;

final class SplashImageClickListener implements View.OnClickListener {
    private SplashImageLoadTask task;

    SplashImageClickListener(SplashImageLoadTask task) {
	super();
	this.task = task;
    }

    /**
     * With no items the click does nothing and the splash stays.
     */
    public final void onClick(View view) {
        if(this.task.items.size() > 0) {
            // The list is the load task's own field, read at click time.
            ActionNavigator.navigate(this.task.owner, (ActionItem)this.task.items.get(0), null);
            // Cancels the scheduled fade, since the splash is hidden right away.
            main.getHandler().removeCallbacks(main.getHideSplashRunnable(this.task.owner));
            // GONE also frees the splash's layout space, unlike INVISIBLE.
            main.getSplashView(this.task.owner).setVisibility(View.GONE);
        }
    }
}

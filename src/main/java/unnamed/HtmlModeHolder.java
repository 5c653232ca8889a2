/*
 * Everything goes through the activity's handler, so this runnable only orders and times those
 * posts; with no ad, the pending runnable follows the setup at once.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import cn.ralrotra.client3313167.HtmlModeActivity;

/**
 * Prepares the web-app screen off the UI thread: the page is set up on the UI thread, and the ad,
 * if any, stays up for its duration once its image has loaded.
 */
public final class HtmlModeHolder implements Runnable {
    public final HtmlModeActivity activity;

    public HtmlModeHolder(HtmlModeActivity activity) {
        this.activity = activity;
    }

    public final void run() {
        activity.handler.post(new HtmlModeInitializer(this));
        if (activity.advInfo == null) {
            activity.handler.post(HtmlModeActivity.getPendingRunnable(activity));
            return;
        }
        activity.handler.post(new AdvLoadRunnable(this));
        try {
            // The latch is shared through the class. If it is not counted down within 30 s, the
            // pending runnable is still scheduled; an interrupt returns without ever scheduling
            // it.
            HtmlModeActivity.getReadyLatch().await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            return;
        }
        // postDelayed reads duration as milliseconds, counted from when the wait ended.
        activity.handler.postDelayed(HtmlModeActivity.getPendingRunnable(activity), activity.advInfo.duration);
    }
}

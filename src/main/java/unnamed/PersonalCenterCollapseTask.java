/*
 * Each step is sent through publishProgress, so the header moves on the main thread while the loop
 * sleeps in the background. A distance of zero or less publishes nothing.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.SystemClock;

import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;

/**
 * Springs the pulled header back: execute(distance, step) moves it by step every 10 ms, the last
 * step only by what is left.
 */
public final class PersonalCenterCollapseTask extends AsyncTask<Integer, Integer, Void> {
    private WeShopPersonalCenterView view;

    public PersonalCenterCollapseTask(WeShopPersonalCenterView view) {
        this.view = view;
    }

    @Override
    protected Void doInBackground(Integer... args) {
        int step = Math.abs(args[1]);
        for (int moved = 0; moved < args[0]; moved += step) {
            // Example: execute(25, -10) publishes -10, -10, -5. The step's sign sets the
            // direction, and the distance is a positive total.
            publishProgress(Integer.signum(args[1]) * Math.min(step, args[0] - moved));
            SystemClock.sleep(10);
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... distance) {
        WeShopPersonalCenterView.moveHeader(view, distance[0]);
    }
}

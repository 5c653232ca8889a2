package unnamed;

import cn.ralrotra.client3313167.MediaPlayerActivity;

/**
 * Runs on the scheduler's thread and posts a ProgressUpdater to the activity's handler, so the
 * views are touched only on that handler's thread.
 */
final class ProgressTimerTask implements Runnable {
    final MediaPreparedListener listener;

    ProgressTimerTask(MediaPreparedListener listener) {
        this.listener = listener;
    }

    public final void run() {
        MediaPlayerActivity.getHandler(this.listener.activity).post(new ProgressUpdater(this));
    }
}

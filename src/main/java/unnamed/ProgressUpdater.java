package unnamed;

import cn.ralrotra.client3313167.MediaPlayerActivity;

/**
 * Refreshes the time text and the progress bar while the player is playing. The position is held
 * as a float, so position / duration is fractional rather than integer division. For example,
 * 30000 ms of 120000 ms with a bar maximum of 100 gives 0.25 * 100 = 25.
 */
final class ProgressUpdater implements Runnable {
    private ProgressTimerTask timer;

    ProgressUpdater(ProgressTimerTask timer) {
        this.timer = timer;
    }

    public final void run() {
        if (MediaPlayerActivity.getPlayer(this.timer.listener.activity).isPlaying()) {
            float position = MediaPlayerActivity.getPlayer(this.timer.listener.activity).getCurrentPosition();
            int duration = MediaPlayerActivity.getPlayer(this.timer.listener.activity).getDuration();
            MediaPlayerActivity.getTimeText(this.timer.listener.activity).setText(MediaPlayerActivity.formatTime((int) position) + " / " + MediaPlayerActivity.formatTime(duration));
            MediaPlayerActivity.getProgressBar(this.timer.listener.activity).setProgress((int) (position / duration * MediaPlayerActivity.getProgressBar(this.timer.listener.activity).getMax()));
        }
    }
}

package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.MediaPlayerActivity;

/**
 * Toggles playback. The button image is changed before the player is paused or started, so the
 * icon reflects the action that the next press will take.
 */
public final class PlayPauseClickListener implements View.OnClickListener {
    private MediaPlayerActivity activity;

    public PlayPauseClickListener(MediaPlayerActivity context) {
        this.activity = context;
    }

    public final void onClick(View view) {
        if (MediaPlayerActivity.getPlayer(this.activity).isPlaying()) {
            MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(2130837974);
            MediaPlayerActivity.getPlayer(this.activity).pause();
        } else {
            MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(2130837973);
            MediaPlayerActivity.getPlayer(this.activity).start();
        }
    }
}

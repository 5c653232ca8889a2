/*
 * Seeks the activity's player when the user drags the seek bar; the touch start and stop callbacks
 * do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import cn.ralrotra.client3313167.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	private MediaPlayerActivity activity;

	public MediaSeekBarListener(MediaPlayerActivity mediaplayeractivity) {
		activity = mediaplayeractivity;
	}

	public final void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {
		// Programmatic progress changes are ignored, so only user drags cause a seek.
		if (fromUser) {
			// Dividing as double keeps the fraction: progress 50 of max 100 with duration 200000
			// seeks to 100000, whereas integer division would give 0.
			MediaPlayerActivity.getPlayer(activity).seekTo((int) ((double) progress / seekbar.getMax() * MediaPlayerActivity.getPlayer(activity).getDuration()));
			seekbar.setProgress(progress);
		}
	}

	public final void onStartTrackingTouch(SeekBar seekbar) {
	}

	public final void onStopTrackingTouch(SeekBar seekbar) {
	}
}

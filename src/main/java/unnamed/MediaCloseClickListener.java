/*
 * Click handler that finishes the media player activity, closing the player screen.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.MediaPlayerActivity;

public final class MediaCloseClickListener implements View.OnClickListener {

	private MediaPlayerActivity activity;

	public MediaCloseClickListener(MediaPlayerActivity mediaplayeractivity) {
		activity = mediaplayeractivity;
	}

	public final void onClick(View view) {
		activity.finish();
	}
}

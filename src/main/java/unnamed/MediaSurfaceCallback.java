/*
 * A SurfaceHolder callback that attaches the player once the surface is created. Size changes and
 * destruction are ignored.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.SurfaceHolder;

/**
 * The player draws the film on the surface once it exists.
 */
public final class MediaSurfaceCallback implements SurfaceHolder.Callback {
    private MediaPlayer player;

    public MediaSurfaceCallback(MediaPlayer player) {
        this.player = player;
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        // The holder's surface exists only from this callback on, so the display is attached here
        // rather than earlier.
        player.setDisplay(holder);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
    }
}

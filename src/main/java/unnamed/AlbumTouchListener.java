/*
 * Closes the album on a downward swipe. The down position is stored on the activity and compared
 * with the position where the finger lifts.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3313167.AlbumActivity;

/**
 * A swipe down over a quarter of the gallery's height closes the album.
 */
public final class AlbumTouchListener implements View.OnTouchListener {
    private AlbumActivity activity;

    public AlbumTouchListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            AlbumActivity.setLastX(activity, event.getX());
            AlbumActivity.setLastY(activity, event.getY());
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            float down = event.getY() - AlbumActivity.getLastY(activity);
            // The swipe must be more vertical than horizontal and, for a gallery 800 high, longer
            // than 200; the quarter uses integer division.
            if (down > Math.abs(event.getX() - AlbumActivity.getLastX(activity)) && down > AlbumActivity.getGallery(activity).getHeight() / 4) {
                activity.finish();
            }
        }
        // Returning false lets the gallery still handle the touch itself.
        return false;
    }
}

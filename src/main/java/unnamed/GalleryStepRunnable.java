/*
 * Runnable for posting that moves a Gallery's selection by step positions, with a negative step
 * going backwards.
 */
package unnamed;

import android.app.Activity;
import android.widget.Gallery;

/**
 * One step of a gallery, on the UI thread; it stays within the pictures, and a closed screen is
 * left alone.
 */
public final class GalleryStepRunnable implements Runnable {
    private Gallery gallery;
    private int step;

    public GalleryStepRunnable(Gallery gallery, int step) {
        this.gallery = gallery;
        this.step = step;
    }

    @Override
    public final void run() {
        // The context is cast to Activity, so the gallery must have been created with an Activity
        // context.
        if (((Activity) gallery.getContext()).isFinishing()) {
            return;
        }
        int position = gallery.getSelectedItemPosition() + step;
        // Targets out of range do nothing and never wrap; at position 0 with step -1 the target -1
        // is ignored.
        if (position >= 0 && position < gallery.getCount()) {
            gallery.setSelection(position, true);
        }
    }
}

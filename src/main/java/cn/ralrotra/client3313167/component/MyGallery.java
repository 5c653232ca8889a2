/*
 * Each call posts a GalleryStepRunnable carrying a step of 1 or -1, so several quick calls queue
 * up and run in order.
 */
package cn.ralrotra.client3313167.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

import unnamed.GalleryStepRunnable;

/**
 * A gallery that any thread may step: each step is posted to the UI thread.
 */
public class MyGallery extends Gallery {
    public MyGallery(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showNext() {
        post(new GalleryStepRunnable(this, 1));
    }

    public void showPrevious() {
        post(new GalleryStepRunnable(this, -1));
    }
}

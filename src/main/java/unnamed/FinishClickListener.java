package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.ImageViewerActivity;

/**
 * Closes the image viewer activity when the attached view is clicked.
 */
public final class FinishClickListener implements View.OnClickListener {
    private ImageViewerActivity activity;

    public FinishClickListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        this.activity.finish();
    }
}

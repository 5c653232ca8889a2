/*
 * Opens the full image viewer for the same SourceID, then finishes the dialog activity so Back
 * does not return to it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.ImageViewDialogActivity;
import cn.ralrotra.client3313167.ImageViewerActivity;

public final class ImageDialogClickListener implements View.OnClickListener {
    private ImageViewDialogActivity activity;

    public ImageDialogClickListener(ImageViewDialogActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", ImageViewDialogActivity.getSourceId(this.activity));
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}

/*
 * Serves the album picker's camera. cameraListener hands out a CameraCaptureListener bound to this
 * owner, and onActivityResult moves the captured file aside and adds it to the view.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.view.WeShopAlbumView;

import java.io.File;

/**
 * The album picker's camera: its button, and the picture the camera returns (request 50001),
 * which is kept under a name of its own since every capture writes the same file.
 */
public final class AlbumOwner implements ActivityResultCallback {
    final WeShopAlbumView albumView;

    public AlbumOwner(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    public View.OnClickListener cameraListener() {
        return new CameraCaptureListener(this);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 50001 && resultCode == Activity.RESULT_OK) {
            File picture = new File(WeShopAlbumView.getCameraPath(albumView));
            // The new name sits in the same directory and is stamped with the current
            // milliseconds, e.g. camera_1000.jpg.
            File kept = new File(picture.getParent(), "camera_" + System.currentTimeMillis() + ".jpg");
            // If the rename fails, the picture is not added.
            if (picture.renameTo(kept)) {
                WeShopAlbumView.addPicture(albumView, kept.getPath());
            }
        }
    }
}

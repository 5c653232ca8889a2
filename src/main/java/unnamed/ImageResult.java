package unnamed;

import android.graphics.Bitmap;

/**
 * A fetched picture; the status tells whether it could be read.
 */
public class ImageResult {
    public StatusResult status;
    public Bitmap bitmap;

    public ImageResult(Bitmap bitmap) {
        this.bitmap = bitmap;
        status = new StatusResult("{\"Success\": " + (bitmap != null) + "}");
    }
}

/*
 * The same instance runs twice. First, on a worker thread with no bitmap, it loads one, caches it
 * under the original URL and posts itself to the main looper. Then, on the UI thread, it sets that
 * bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.File;

/**
 * Reads a picture file of the device, or fetches one of the server, on a worker thread, then sets
 * the image on the UI thread unless the view was bound to another URL meanwhile.
 */
final class ImageFetchRunnable implements Runnable {
    private Context context;
    private String url;
    private ImageView view;
    /**
     * Null until the first run succeeds; it decides which of the two runs this is.
     */
    private Bitmap bitmap;

    ImageFetchRunnable(Context context, String url, ImageView view) {
        this.context = context;
        this.url = url;
        this.view = view;
    }

    public final void run() {
        if (bitmap != null) {
            if (url.equals(view.getTag())) {
                view.setImageBitmap(bitmap);
            }
            return;
        }
        try {
            // A path naming an existing file is decoded from disk; anything else becomes a server
            // image URL with 0, 0 as size.
            bitmap = new File(url).isFile() ? decodeFile(url) : HttpClient.fetchBitmap(context, AppUtils.buildImageUrl(context, url, 0, 0));
            // A null decode posts nothing, so the view keeps what it showed.
            if (bitmap != null) {
                ImageLoader.cache.put(url, bitmap);
                new Handler(Looper.getMainLooper()).post(this);
            }
        } catch (Exception e) {
            AppUtils.log("ImageLoader", e.toString());
        }
    }

    /**
     * A camera picture is read at a size of at most about 512 pixels a side.
     */
    private static Bitmap decodeFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // Example: a 3000 x 2000 picture gives 3000 / 512 = 5; a 400 x 300 one gives 0, raised to
        // 1 for full size.
        options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / 512);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}

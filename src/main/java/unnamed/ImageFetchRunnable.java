package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

/**
 * Fetches on a worker thread, then sets the image on the UI thread unless the view was bound to
 * another URL meanwhile.
 */
final class ImageFetchRunnable implements Runnable {
    private Context context;
    private String url;
    private ImageView view;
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
            bitmap = HttpClient.fetchBitmap(context, url);
            if (bitmap != null) {
                ImageLoader.cache.put(url, bitmap);
                new Handler(Looper.getMainLooper()).post(this);
            }
        } catch (Exception e) {
            AppUtils.log("ImageLoader", e.toString());
        }
    }
}

/*
 * The cache is static, shared by all loaders and fetch runnables; a hit is drawn at once, and a
 * miss starts a new thread for each request.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;
import android.widget.ImageView;

/**
 * Loads images off the UI thread into their views, showing the placeholder meanwhile.
 */
public final class ImageLoader {
    /**
     * LruCache counts each entry as 1 by default, so it holds at most 64 bitmaps, dropping the
     * least recently used.
     */
    static final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(64);

    public ImageLoader(Context context) {
    }

    public void loadImage(Context context, String url, ImageView view, int width, int height, String tag, int flags) {
        loadImage(context, url, view, null, width, height, tag, flags);
    }

    public void loadImage(Context context, String url, ImageView view, Bitmap placeholder, int width, int height, String tag, int flags) {
        Bitmap cached = cache.get(url);
        // Tagging the view with the URL before any fetch lets a reused view ignore an older image
        // that arrives late.
        view.setTag(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        if (placeholder != null) {
            view.setImageBitmap(placeholder);
        }
        new Thread(new ImageFetchRunnable(context, url, view)).start();
    }
}

/*
 * Runs with one URL. doInBackground reads the bitmap from a private file named after the URL's
 * hash, or downloads it, scales it to 60% of the display width and saves it there. onPostExecute
 * shows it, makes it clickable when clickMode is 0 and marks the activity stopped. In every case
 * it releases the activity's latch, so whatever waits on it can proceed.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3313167.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads an icon bitmap in the background. On completion it always counts down the shared latch,
 * even when loading failed.
 */
public final class AdvImageLoadTask extends AsyncTask {
    final HtmlModeActivity activity;
    private Context context;
    private ImageView imageView;
    ArrayList items;


    public AdvImageLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    // Loads the icon from the local file cache, or downloads, scales and caches it
    private Bitmap loadIcon(String... urls) {
        Bitmap bitmap = null;
        try {
            String iconUrl = urls[0];
            // Equal URLs share one cache file, so a later load decodes that file instead of
            // downloading.
            String fileName = "ZHUI_ICONCACHE_" + DensityUtils.hash(iconUrl) + ".png";
            if (this.activity.getFileStreamPath(fileName).exists()) {
                bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(fileName).getAbsolutePath());
            } else {
                // Any failure in this branch, including a zero source width in the division, is
                // caught below.
                Bitmap source = HttpClient.fetchBitmap(this.context, iconUrl);
                int height = source.getHeight();
                int width = source.getWidth();
                // Width is 60% of the display width and height keeps the aspect ratio: a 1080 px
                // display and a 200x100 source give 648x324.
                int targetWidth = (this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
                bitmap = Bitmap.createScaledBitmap(source, targetWidth, (targetWidth * height) / width, true);
                source.recycle();
                FileOutputStream stream = this.activity.openFileOutput(fileName, Context.MODE_PRIVATE);
                // PNG is lossless, so the quality value 90 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                stream.close();
            }
        } catch (Exception e) {
            // bitmap stays as it was: null when the download or scaling failed, or the scaled
            // bitmap when only the file write failed.
            e.printStackTrace();
        }
        return bitmap;
    }


    protected final Object doInBackground(Object[] params) {
        // The raw Object array is cast to String[]; AdvLoadRunnable passes a String array, which
        // makes the cast hold.
        return loadIcon((String[]) params);
    }

    protected final void onPostExecute(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        if (bitmap != null) {
            this.imageView.setImageBitmap(bitmap);
            // Only advInfo type 0 makes the icon clickable.
            if (this.activity.advInfo.clickMode == 0) {
                this.imageView.setOnClickListener(new AdvImageClickListener(this));
            }
            HtmlModeActivity.markStopped(this.activity, true);
        }
        HtmlModeActivity.getReadyLatch().countDown();
    }
}

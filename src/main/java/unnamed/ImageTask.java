/*
 * The download and write happen in doInBackground; onPostExecute then shows a long toast with the
 * saved path or a failure message.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

import cn.ralrotra.client3313167.ImageViewerActivity;
import cn.ralrotra.client3313167.R;

/**
 * Saves the viewer's picture as a PNG in the app's pictures folder and tells where.
 */
public final class ImageTask extends AsyncTask<Void, Void, String> {
    private ImageViewerActivity activity;
    private String url;

    public ImageTask(ImageViewerActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected final String doInBackground(Void... params) {
        // Naming the file by a hash of the URL means saving the same picture again overwrites the
        // same file.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), DensityUtils.hash(url) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Stored at quality 100; PNG is lossless, so the quality value does not change the
            // result.
            HttpClient.fetchBitmap(activity, url).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
            return file.getPath();
        } catch (Exception e) {
            AppUtils.log("ImageTask", e.toString());
            // Null tells onPostExecute the save failed; a null bitmap from fetchBitmap also ends
            // here through the exception.
            return null;
        }
    }

    @Override
    protected final void onPostExecute(String path) {
        Toast.makeText(activity, path == null ? activity.getString(R.string.image_save_failed) : activity.getString(R.string.image_saved, path), Toast.LENGTH_LONG).show();
    }
}

/*
 * Gets a splash bitmap for one URL off the main thread, either from a PNG cached in the app's
 * private files or by downloading, scaling and caching it. doInBackground hands the URL array to
 * loadIcon. On the main thread, onPostExecute sets the image, adds a click listener when the
 * config asks for it, marks the splash as shown and always counts down main's latch. The items
 * list is kept for SplashImageClickListener, which opens its first entry.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.ralrotra.client3313167.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads the splash image, caches a scaled copy in private storage and counts down the shared
 * latch.
 */
public final class SplashImageLoadTask extends AsyncTask {
    /**
     * The activity that owns the splash; used for file access, screen width, config and the shown
     * flag.
     */
    final main owner;
    private Context context;
    private ImageView imageView;
    /**
     * Actions the splash image can open; package-visible so the click listener can read it.
     */
    ArrayList items;

    protected final Object doInBackground(Object[] params) {
        // Only the first string of the params is used as the URL.
        return this.loadIcon((String[])params);
    }

    /**
     * A null result leaves the image view unchanged and the splash not marked shown.
     */
    protected final void onPostExecute(Object result) {
        if(result != null) {
            this.imageView.setImageBitmap((Bitmap)result);
            // clickMode 0 makes the image open the first item.
            if(main.getConfig(this.owner).splash.clickMode == 0) {
                this.imageView.setOnClickListener(new SplashImageClickListener(this));
            }

            main.setSplashShown(this.owner, true);
        }

        // Counted down even when loading failed, so waiters are never left blocked.
        main.getLatch().countDown();
    }

    public SplashImageLoadTask(main owner, Context context, ImageView imageView, ArrayList items) {
	super();
	this.owner = owner;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    private Bitmap loadIcon(String[] urls) {
        Bitmap bitmap = null;
        try {
            // An empty array throws here, and the catch below turns that into a null result.
            String url = urls[0];
            // The cache file name comes from a hash of the URL, so each URL maps to one file.
            String fileName = "ZHUI_ICONCACHE_" + DensityUtils.hash(url) + ".png";
            if(!(this.owner.getFileStreamPath(fileName).exists())) {
                Bitmap downloaded = HttpClient.fetchBitmap(this.context, url);
                int height = downloaded.getHeight();
                int width = downloaded.getWidth();
                // scale to 60% of the screen width, keeping the aspect ratio
                int scaledWidth = this.owner.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
                // Example: screen width 720 gives 432. A 200x100 image becomes 432x216.
                bitmap = Bitmap.createScaledBitmap(downloaded, scaledWidth, height * scaledWidth / width, true);
                downloaded.recycle();
                // MODE_PRIVATE replaces any file of the same name and keeps it readable only by
                // this app.
                FileOutputStream stream = this.owner.openFileOutput(fileName, Context.MODE_PRIVATE);
                // The stream is closed even if compress throws. The exception is caught and the
                // scaled bitmap is returned.
                try {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 90, stream);
                } finally {
                    stream.close();
                }
            } else {
                // A cache hit is decoded as stored and is not rescaled for the current screen.
                bitmap = BitmapFactory.decodeFile(this.owner.getFileStreamPath(fileName).getAbsolutePath());
            }
        } catch(Exception e) {
            // Any failure is only printed. A bitmap already scaled before the failure is still
            // returned; otherwise the result is null.
            e.printStackTrace();
        }

        return bitmap;
    }
}

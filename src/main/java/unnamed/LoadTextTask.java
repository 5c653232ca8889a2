package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Fetches a background picture that the app does not carry and puts it behind the view. A bare
 * name stands for the server's picture of that name.
 */
public final class LoadTextTask extends AsyncTask<Object, Object, Bitmap> {
    private Context context;
    private View view;
    private String address;

    public LoadTextTask(Context context, View view, String address) {
        this.context = context;
        this.view = view;
        this.address = address;
    }

    @Override
    protected Bitmap doInBackground(Object... unused) {
        try {
            return HttpClient.fetchBitmap(context, AppUtils.buildImageUrl(context, address.indexOf('/') < 0 ? "/img/" + address + ".png" : address, 0, 0));
        } catch (Exception e) {
            AppUtils.log("LoadTextTask", e.toString());
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        if (bitmap != null) {
            view.setBackground(new BitmapDrawable(context.getResources(), bitmap));
        }
    }
}

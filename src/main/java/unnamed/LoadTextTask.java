/*
 * Runs as an AsyncTask: the image is fetched in doInBackground, and the result is applied in
 * onPostExecute on the UI thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Fetches a texture image and tiles it as the view's background; a texture that cannot be
 * fetched leaves the background as it is.
 */
public final class LoadTextTask extends AsyncTask {
	private Context context;
	private View view;
	private String url;

	public LoadTextTask(Context context, View view, String url) {
		this.context = context;
		this.view = view;
		this.url = url;
	}

	protected final Object doInBackground(Object[] params) {
		try {
			// Both size arguments to buildImageUrl are 0 here, unlike callers that pass an icon's
			// width and height.
			return HttpClient.fetchBitmap(context, AppUtils.buildImageUrl(context, url, 0, 0));
		} catch (Exception e) {
			AppUtils.logError("LoadTextTask", url, e);
			return null;
		}
	}

	protected final void onPostExecute(Object result) {
		if (result != null) {
			BitmapDrawable texture = new BitmapDrawable(context.getResources(), (Bitmap) result);
			// REPEAT on both axes tiles the bitmap across the whole view instead of stretching it.
			texture.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
			view.setBackground(texture);
		}
	}
}

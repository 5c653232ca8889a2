/*
 * Hosts an album screen. It replaces BaseActivity's layout content with an AlbumView and routes
 * touches on that layout to an AlbumTouchListener. The activity holds the gallery, title view,
 * adapter, image paths and last touch coordinates but fills none of them itself. The static
 * getters and setters let other classes read and write that state, and each setter returns the
 * value it stored.
 */
package cn.ralrotra.client3313167;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumTouchListener;
import unnamed.AlbumView;

public class AlbumActivity extends BaseActivity
{
	private Gallery gallery;
	private TextView titleView;
	private AlbumAdapter adapter;
	private float lastX, lastY;
	private String[] imagePaths;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		try
		{
			super.onCreate(savedInstanceState);

			// Clears what BaseActivity placed in mainLayout so the album view becomes its only
			// child.
			mainLayout.removeAllViews();

			AlbumView albumView = new AlbumView(this, this);
			mainLayout.addView(albumView);
			mainLayout.setOndispatchTouchEvent(new AlbumTouchListener(this));
		}
		catch (Exception ex)
		{
			// Any failure while building the screen, including inside the base onCreate, closes
			// the activity instead of leaving it half built.
			finish();
		}

	}

	public static float getLastX(AlbumActivity albumActivity)
	{
		return albumActivity.lastX;
	}

	public static float setLastX(AlbumActivity albumActivity, float lastX)
	{
		return albumActivity.lastX = lastX;
	}

	public static String[] getImagePaths(AlbumActivity albumActivity)
	{
		return albumActivity.imagePaths;
	}

	public static float getLastY(AlbumActivity albumActivity)
	{
		return albumActivity.lastY;
	}

	public static float setLastY(AlbumActivity albumActivity, float lastY)
	{
		return albumActivity.lastY = lastY;
	}

	public static AlbumAdapter setAdapter(AlbumActivity albumActivity,
			AlbumAdapter adapter)
	{
		return albumActivity.adapter = adapter;
	}

	public static AlbumAdapter getAdapter(AlbumActivity albumActivity)
	{
		return albumActivity.adapter;
	}

	public static String[] setImagePaths(AlbumActivity albumActivity,
			String[] paths)
	{
		return albumActivity.imagePaths = paths;
	}

	public static Gallery getGallery(AlbumActivity albumActivity)
	{
		return albumActivity.gallery;
	}

	public static Gallery setGallery(AlbumActivity albumActivity,
			Gallery gallery)
	{
		return albumActivity.gallery = gallery;
	}

	public static TextView setTitleView(AlbumActivity albumActivity,
			TextView titleView)
	{
		return albumActivity.titleView = titleView;
	}

	public static TextView getTitleView(AlbumActivity albumActivity)
	{
		return albumActivity.titleView;
	}
}

/*
 * Shows one image in a dialog-style layout with a close button, sized to four fifths of the screen
 * in each dimension. onCreate builds the image URL from the SourceID extra and that size with
 * AppUtils.buildImageUrl. It then hands the URL, the view and a processed placeholder bitmap to
 * ImageLoader. Any touch that reaches the activity itself finishes it, and onResume and onPause
 * run the same Statistics-driven session handling as the other screens.
 */
package cn.ralrotra.client3313167;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.AppUtils;
import unnamed.DensityUtils;
import unnamed.ImageDialogClickListener;
import unnamed.ImageLoader;

public class ImageViewDialogActivity extends Activity
{
	private ImageView imageView;
	private ImageButton closeButton;
	private String sourceId;
	private Bitmap defaultBitmap;
	private int imageWidth;
	private int imageHeight;
	private ImageLoader imageLoader;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);

		if (this.getString(R.string.Statistics).equals("2"))
			AppUtils.initStats(this);
		this.setContentView(R.layout.imageviewdialogview);

		imageLoader = new ImageLoader(this);

		defaultBitmap = DensityUtils.drawableToBitmap(this.getResources()
				.getDrawable(2130837671));
		defaultBitmap = DensityUtils.processBitmap(defaultBitmap);

		Intent intent = this.getIntent();
		sourceId = intent.getStringExtra("SourceID");

		imageView = (ImageView) this.findViewById(R.id.imageView);
		closeButton = (ImageButton) this.findViewById(R.id.closeButton);

		WindowManager manager = this.getWindowManager();
		int width = manager.getDefaultDisplay().getWidth();
		int height = manager.getDefaultDisplay().getHeight();
		// Integer math truncates: a 1080 by 1920 display gives 864 by 1536.
		imageWidth = width * 4 / 5;
		imageHeight = height * 4 / 5;

		String imageUrl = AppUtils.buildImageUrl(this, sourceId, imageWidth,
				imageHeight);
		imageLoader.loadImage(this, imageUrl, imageView, defaultBitmap, imageWidth,
				imageHeight, null, 0);

		closeButton.setOnClickListener(new ImageDialogClickListener(this));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		if (this.getString(R.string.Statistics).equals("1"))
			NdAnalytics.onStartSession(this);
		else if (this.getString(R.string.Statistics).equals("2"))
			AppUtils.startStats(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		if (this.getString(R.string.Statistics).equals("1"))
			NdAnalytics.onStopSession(this);
		else if (this.getString(R.string.Statistics).equals("2"))
			AppUtils.stopStats(this);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Runs only for touches that no view handled, so a tap anywhere that does not consume it
		// closes the screen.
		this.finish();
		return super.onTouchEvent(event);
	}

	/**
	 * Returns null when the launching intent had no SourceID extra.
	 */
	public static String getSourceId(ImageViewDialogActivity activity)
	{
		return activity.sourceId;
	}
}

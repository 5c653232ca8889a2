/*
 * Shows web content configured by a serialized WebModeInfo and AdvInfo taken from the launching
 * intent. onCreate applies the window and orientation options, inflates the layout, and starts an
 * HtmlModeHolder on a new thread. Nothing in this class assigns webView or the toolbar buttons;
 * the public fields and static accessors expose them and the state flags to other classes. Back
 * presses step through WebView history first. Results for request code 60234 close the screen,
 * reload the page or return to main.
 */
package cn.ralrotra.client3313167;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AdvInfo;
import unnamed.AppUtils;
import unnamed.FadeOutRunnable;
import unnamed.HtmlModeHolder;
import unnamed.PrefsHelper;
import unnamed.WebModeInfo;

public class HtmlModeActivity extends Activity
{
	public WebModeInfo webModeInfo;
	public AdvInfo advInfo;
	public String urlText;

	private LinearLayout rootLayout;
	private LinearLayout toolbar;
	private ImageView backButton;
	private ImageView forwardButton;
	private ImageView refreshButton;
	private ImageView closeButton;
	private ImageView homeButton;
	private ImageView menuButton;

	public String title;
	public String titleSuffix = "";

	private int screenHeight;
	public WebView webView;
	public Handler handler;

	private int lastTouchY;

	private PrefsHelper prefs;

	public Stack stack;

	/**
	 * Static, so every instance in the process shares one latch with a count of one; once it is
	 * counted down, it stays open for later instances.
	 */
	private static CountDownLatch readyLatch = new CountDownLatch(1);
	/**
	 * These three flags start false, and in this class they change only through the static
	 * setters.
	 */
	private boolean ready = false;
	private boolean finished = false;
	private boolean stopped = false;

	/**
	 * Used once by onActivityResult for request code 1 and then cleared, so a second result for
	 * that request is ignored.
	 */
	private ValueCallback uploadCallback;

	private Runnable pendingRunnable;

	public HtmlModeActivity()
	{
		this.handler = new Handler();
		this.stack = new Stack();
		new Stack();
		new ArrayList();
		new StringBuilder();
		this.ready = false;
		this.finished = false;
		this.stopped = false;
		this.pendingRunnable = new FadeOutRunnable(this);
	}

	public static LinearLayout getRootLayout(HtmlModeActivity activity)
	{
		return activity.rootLayout;
	}

	public static int getScreenHeight(HtmlModeActivity activity)
	{
		return activity.screenHeight;
	}

	public static PrefsHelper getPrefs(HtmlModeActivity activity)
	{
		return activity.prefs;
	}

	public static PrefsHelper setPrefs(HtmlModeActivity activity,
			PrefsHelper prefs)
	{
		return activity.prefs = prefs;
	}

	public static ValueCallback setUploadCallback(HtmlModeActivity activity,
			ValueCallback uploadCallback)
	{
		return activity.uploadCallback = uploadCallback;
	}

	public static ValueCallback getUploadCallback(HtmlModeActivity activity)
	{
		return activity.uploadCallback;
	}

	public static int setLastTouchY(HtmlModeActivity activity, int y)
	{
		return activity.lastTouchY = y;
	}

	public static int getLastTouchY(HtmlModeActivity activity)
	{
		return activity.lastTouchY;
	}

	public static ImageView setBackButton(HtmlModeActivity activity,
			ImageView button)
	{
		return activity.backButton = button;
	}

	public static ImageView setForwardButton(HtmlModeActivity activity,
			ImageView button)
	{
		return activity.forwardButton = button;
	}

	public static ImageView setRefreshButton(HtmlModeActivity activity,
			ImageView button)
	{
		return activity.refreshButton = button;
	}

	public static ImageView setCloseButton(HtmlModeActivity activity,
			ImageView button)
	{
		return activity.closeButton = button;
	}

	public static ImageView setHomeButton(HtmlModeActivity activity,
			ImageView button)
	{
		return activity.homeButton = button;
	}

	public static ImageView setMenuButton(HtmlModeActivity activity,
			ImageView button)
	{
		return activity.menuButton = button;
	}

	public static LinearLayout setToolbar(HtmlModeActivity activity,
			LinearLayout toolbar)
	{
		return activity.toolbar = toolbar;
	}

	public static ImageView getMenuButton(HtmlModeActivity activity)
	{
		return activity.menuButton;
	}

	public static ImageView getHomeButton(HtmlModeActivity activity)
	{
		return activity.homeButton;
	}

	public static ImageView getCloseButton(HtmlModeActivity activity)
	{
		return activity.closeButton;
	}

	public static ImageView getRefreshButton(HtmlModeActivity activity)
	{
		return activity.refreshButton;
	}

	public static ImageView getForwardButton(HtmlModeActivity activity)
	{
		return activity.forwardButton;
	}

	public static ImageView getBackButton(HtmlModeActivity activity)
	{
		return activity.backButton;
	}

	public static LinearLayout getToolbar(HtmlModeActivity activity)
	{
		return activity.toolbar;
	}

	public static Runnable getPendingRunnable(HtmlModeActivity activity)
	{
		return activity.pendingRunnable;
	}

	public static CountDownLatch getReadyLatch()
	{
		return readyLatch;
	}

	public static boolean setReady(HtmlModeActivity activity, boolean ready)
	{
		return activity.ready = ready;
	}

	public static boolean isReady(HtmlModeActivity activity)
	{
		return activity.ready;
	}

	public static boolean setFinished(HtmlModeActivity activity,
			boolean finished)
	{
		return activity.finished = finished;
	}

	public static boolean isFinished(HtmlModeActivity activity)
	{
		return activity.finished;
	}

	public static boolean markStopped(HtmlModeActivity activity, boolean stopped)
	{
		return activity.stopped = true;
	}

	public static boolean isStopped(HtmlModeActivity activity)
	{
		return activity.stopped;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);

		if (this.getString(R.string.Statistics).equals("2"))
			AppUtils.initStats(this);

		Intent intent = this.getIntent();
		// The intent must carry a WebModeInfo extra, because its fields are read right below.
		webModeInfo = (WebModeInfo) intent.getSerializableExtra("WebModeInfo");
		advInfo = (AdvInfo) intent.getSerializableExtra("advInfo");

		// The usable height is the display height minus a fixed 70 pixels; a 1920-pixel-tall
		// display gives 1850.
		screenHeight = getResources().getDisplayMetrics().heightPixels - 70;

		// requestWindowFeature must run before setContentView, which is why the window and
		// orientation options are applied before the layout is inflated.
		if (webModeInfo.fullScreen)
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
					WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
		}
		else
		{
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
			setTitle(R.string.NullTitle);
		}

		// Landscape wins when both flags are set; with neither set, the system chooses the
		// orientation.
		if (webModeInfo.landscape)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		}
		else if (webModeInfo.portrait)
		{
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}

		setContentView(R.layout.htmlmodeview);

		rootLayout = (LinearLayout) findViewById(R.id.rootLayout);

		// The rest of the setup runs in HtmlModeHolder on its own thread, and onCreate returns
		// without waiting for it.
		Thread thread = new Thread(new HtmlModeHolder(this));
		thread.start();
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
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
		if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE)
		{
			int i = this.getResources().getConfiguration().orientation;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		try
		{
			if (this.getString(R.string.Statistics).equals("1"))
				NdAnalytics.onStartSession(this);
			else if (this.getString(R.string.Statistics).equals("2"))
				AppUtils.startStats(this);
			// When not in full screen, the hosting parent's title becomes a resource string, a
			// dash and titleSuffix, parsed as HTML. Without a parent, getParent returns null, and
			// the catch below swallows that exception along with any other failure here.
			if (!webModeInfo.fullScreen)
				this.getParent().setTitle(
						Html.fromHtml(this.getString(2131165709) + "-"
								+ this.titleSuffix));
			else
			{
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				getWindow().setFlags(
						WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
			}
		}
		catch (Exception ex)
		{
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back moves through WebView history when possible and consumes the key. Otherwise it
		// calls handleBackKey and returns false, so the default back handling also runs.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			if (this.webView.canGoBack() == true)
			{
				this.webView.goBack();
				return true;
			}
			else
			{
				MyApplication.instance.handleBackKey();
				return false;
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
		case 1:
			// hands the picked file to the page's upload callback
			if (null == uploadCallback)
				return;
			// Passes null when the result is not RESULT_OK or no intent came back, so an existing
			// callback is always answered.
			Uri result = data == null || resultCode != RESULT_OK ? null : data
					.getData();
			uploadCallback.onReceiveValue(result);
			uploadCallback = null;
			break;
		// Result codes from the child screen: 1 closes this screen and 2 reloads the page. 7
		// starts main with CLEAR_TOP and SINGLE_TOP, while 8 starts it with CLEAR_TOP and a RELOAD
		// extra but without SINGLE_TOP. 6 closes this screen and returns result 2 to its own
		// caller. Any other code does nothing.
		case 60234:
			switch (resultCode)
			{
			case 1:

				this.finish();
				break;
			case 2:

				webView.reload();
				break;
			case 7:
				Intent intent = new Intent(this, main.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				break;
			case 8:
				Intent intent1 = new Intent(this, main.class);
				intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent1.putExtra("RELOAD", true);
				startActivity(intent1);
				break;
			case 6:
				setResult(2);
				this.finish();
				break;
			}
			break;
		}
	}
}

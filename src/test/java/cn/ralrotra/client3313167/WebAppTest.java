/*
 * Robolectric tests for HtmlModeActivity, which shows a web page with a toolbar and an optional ad
 * layer over it. Each test starts Host.server() and builds the activity from an Intent that
 * carries a WebModeInfo, and sometimes an AdvInfo. It then drives the activity's views, its
 * WebView clients and the main looper, and checks the shadows: loaded URLs, back, forward and
 * reload counts, started intents and shown dialogs. The open helper points every page at the local
 * server on port 8313 and waits for the webView field. The tap helper sends touch gestures and
 * drains the looper so that posted work runs before the asserts.
 */
package cn.ralrotra.client3313167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import server.WebAppApi;
import unnamed.ActionItem;
import unnamed.WebModeInfo;

@RunWith(RobolectricTestRunner.class)
public class WebAppTest {
    /**
     * mode is the JSON of a WebModeInfo. Its url is overwritten after parsing, so any URL in that
     * JSON never reaches the activity. The helper waits on activity.webView because the field may
     * still be null right after setup().
     */
    private HtmlModeActivity open(String mode) throws Exception {
        Host.server();
        WebModeInfo info = new WebModeInfo(new JSONObject(mode));
        info.url = "http://127.0.0.1:8313/weshop/webapp/index.html";
        HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class,
                new Intent().putExtra("WebModeInfo", info)).setup().get();
        Host.waitFor(() -> activity.webView != null);
        return activity;
    }

    /**
     * Each y in ys becomes one event at x 5: the first is ACTION_DOWN, the last is ACTION_UP and
     * any in between are ACTION_MOVE. For example, tap(v, 50, 50) is a still tap and tap(v, 50,
     * 120, 300) is a drag of 250 pixels downward. A single y sends only ACTION_DOWN, because i ==
     * 0 is tested first.
     */
    private static void tap(View view, int... ys) {
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 5, ys[i], 0));
        }
        // Idling the main looper runs whatever the touch handlers posted, so callers can assert as
        // soon as tap returns.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void webAppModeOpensItsPageAndAd() throws Exception {
        Host.server();
        // WebAppApi.on is a static flag and stays set across tests in the same JVM. It is cleared
        // in finally so that only main's launch sees it, even when the wait throws.
        WebAppApi.on = true;
        Intent intent;
        try {
            main home = Robolectric.buildActivity(main.class).setup().get();
            // peek leaves the started intent queued, and getNext then removes it.
            Host.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
            intent = shadowOf(home).getNextStartedActivity();
        } finally {
            WebAppApi.on = false;
        }
        assertEquals(HtmlModeActivity.class.getName(), intent.getComponent().getClassName());
        HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
        ImageView ad = (ImageView) activity.findViewById(R.id.advImage);
        // Both the webView field and the ad image are filled in asynchronously, so the test waits
        // for both.
        Host.waitFor(() -> activity.webView != null && ad.getDrawable() != null);
        assertEquals("http://127.0.0.1:8313/weshop/webapp/index.html", shadowOf(activity.webView).getLastLoadedUrl());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.htmltoolbar).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.homebutton).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rootLayout).getVisibility());

        ad.performClick();
        ActionItem item = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals("goods", item.sourceId);
        assertEquals(View.GONE, activity.findViewById(R.id.rootLayout).getVisibility());

        // Returning true means the activity handles the action: URL itself. The activity it starts
        // for a result appears later, so the test waits for it.
        assertTrue(shadowOf(activity.webView).getWebViewClient().shouldOverrideUrlLoading(activity.webView, "action:1"));
        // Waits for a start with request code 60234. If the queued start has another code,
        // getNextStartedActivityForResult() removes it and returns non-null, so the condition is
        // false and the next check looks at the following start.
        Host.waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null
                && (shadowOf(activity).peekNextStartedActivityForResult().requestCode == 60234 || shadowOf(activity).getNextStartedActivityForResult() == null));
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("around", ((ActionItem) opened.intent.getSerializableExtra("ActionItem")).sourceId);
        // Result code 2 reloads the page once, while result code 1 finishes the activity.
        shadowOf(activity).receiveResult(opened.intent, 2, null);
        assertEquals(1, shadowOf(activity.webView).getReloadInvocations());
        shadowOf(activity).receiveResult(opened.intent, 1, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adFadesAfterItsDuration() throws Exception {
        Host.server();
        // Here the ad comes only from the advInfo extra. ClickMode 1 leaves the image with no
        // click listener, and the Duration of 2000 ms ends with rootLayout GONE.
        HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, new Intent()
                .putExtra("WebModeInfo", new WebModeInfo(new JSONObject("{}")))
                .putExtra("advInfo", new unnamed.AdvInfo(new JSONObject("{\"ClickMode\":1,\"ImageUrl\":\"/img/ad_64x64.png\",\"Duration\":2000}"))))
                .setup().get();
        View root = activity.findViewById(R.id.rootLayout);
        ImageView ad = (ImageView) activity.findViewById(R.id.advImage);
        Host.waitFor(() -> ad.getDrawable() != null);
        assertEquals(View.VISIBLE, root.getVisibility());
        assertTrue(!ad.hasOnClickListeners());
        // Each check moves the main looper clock on by 500 ms. rootLayout can therefore turn GONE
        // only after at least four checks have passed the 2000 ms Duration.
        Host.waitFor(() -> {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
            return root.getVisibility() == View.GONE;
        });
    }

    @Test
    public void toolbarBackForwardRefreshAndExit() throws Exception {
        // With WebModeInfo {} the ad layer is GONE from the start, and the toolbar buttons act on
        // the WebView.
        HtmlModeActivity activity = open("{}");
        assertEquals(View.GONE, activity.findViewById(R.id.rootLayout).getVisibility());
        WebView web = activity.webView;
        // Two history entries give the page somewhere to go, so the back button goes back instead
        // of asking to exit.
        shadowOf(web).pushEntryToHistory("a");
        shadowOf(web).pushEntryToHistory("b");
        activity.findViewById(R.id.backbutton).performClick();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        activity.findViewById(R.id.forwardbutton).performClick();
        assertEquals(1, shadowOf(web).getGoForwardInvocations());
        activity.findViewById(R.id.refreshbutton).performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());

        // With no history, the back button shows the exit dialog instead. Its negative button
        // leaves the activity running.
        shadowOf(web).setCanGoBack(false);
        activity.findViewById(R.id.backbutton).performClick();
        assertEquals(activity.getString(R.string.exit_app_msg), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(!activity.isFinishing());

        // The hardware back key needs two presses to finish: the first leaves the activity running
        // and the second finishes it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(!activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fullScreenFloatingButtonsAndBridge() throws Exception {
        // Landscape wins when both Landscape and Portrait are set. Afterwards, a still tap on the
        // page hides the toolbar and shows the floating close button.
        HtmlModeActivity activity = open("{\"FullScreen\":true,\"Landscape\":true,\"Portrait\":true}");
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        View toolbar = activity.findViewById(R.id.htmltoolbar);
        View close = activity.findViewById(R.id.closebutton);
        View menu = activity.findViewById(R.id.menubutton);
        tap(activity.webView, 50, 50);
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, close.getVisibility());

        // The close button goes back while the page has history, and otherwise shows one exit
        // dialog. ShadowDialog keeps dismissed dialogs in its list, so the unchanged count of 1
        // after the drag from 50 to 300 shows that the drag opened no dialog.
        shadowOf(activity.webView).setCanGoBack(true);
        tap(close, 50, 50);
        assertEquals(1, shadowOf(activity.webView).getGoBackInvocations());
        shadowOf(activity.webView).setCanGoBack(false);
        tap(close, 50, 50);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        tap(close, 50, 120, 300);
        assertEquals(1, ShadowDialog.getShownDialogs().size());

        // A drag on the menu button leaves the toolbar hidden. A still tap brings the toolbar back
        // and hides the menu button.
        tap(menu, 50, 120, 300);
        assertEquals(View.GONE, toolbar.getVisibility());
        tap(menu, 50, 50);
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals(View.GONE, menu.getVisibility());
        ((JavascriptInterface) shadowOf(activity.webView).getJavascriptInterface("zhuievent")).toggle("hide");
        // The page's zhuievent bridge call toggle("hide") hides the toolbar again and shows the
        // menu button. The idle lets its posted UI work run before the checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.GONE, toolbar.getVisibility());
        assertEquals(View.VISIBLE, menu.getVisibility());
    }

    @Test
    public void pageAlertUploadAndDownload() throws Exception {
        HtmlModeActivity activity = open("{}");
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        // onJsAlert returns true, which means the activity shows the page's message in its own
        // AlertDialog.
        assertTrue(chrome.onJsAlert(activity.webView, "", "Hello", new JsResult(null)));
        assertEquals("Hello", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // The one-slot array lets the lambda keep the Uri array handed to the callback. The params
        // ask for a single image.
        Uri[][] picked = new Uri[1][];
        chrome.onShowFileChooser(activity.webView, (ValueCallback<Uri[]>) value -> picked[0] = value, new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        });
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri file = Uri.parse("content://files/photo.png");
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, picked[0][0]);

        // A download asks for confirmation first. Only the positive button, once the looper has
        // run, starts an activity whose data is the download URL.
        shadowOf(activity.webView).getDownloadListener().onDownloadStart("http://127.0.0.1:8313/download/app.apk", "", "", "", 1);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.download_url_msg), shadowOf(confirm).getMessage());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("http://127.0.0.1:8313/download/app.apk"), shadowOf(activity).getNextStartedActivity().getData());
    }
}

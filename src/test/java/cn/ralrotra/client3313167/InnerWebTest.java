/*
 * Opens the embedded browser for a server path through ActionViewTest.openPage. It then calls the
 * browser's WebViewClient, WebChromeClient and download listener directly, because Robolectric's
 * shadowed WebView does not run pages. open() only fills the fields and waits for nothing, since
 * the first URL is already recorded when it returns.
 */
package cn.ralrotra.client3313167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.ralrotra.client3313167.view.InnerWebView;
import unnamed.ActionItem;

/**
 * The embedded browser (type 10) on the stand-in's web page.
 */
@RunWith(RobolectricTestRunner.class)
public class InnerWebTest {
    private BaseActivity page;
    private InnerWebView web;

    private void open() throws Exception {
        ActionItem item = new ActionItem();
        item.actionType = 10;
        item.sourceId = "/weshop/web/index.html";
        page = ActionViewTest.openPage(item);
        web = (InnerWebView) page.mainLayout.getChildAt(0);
    }

    @Test
    public void pageLoadsAndItsTitleShows() throws Exception {
        open();
        assertEquals("http://127.0.0.1:8313/weshop/web/index.html", shadowOf(web).getLastLoadedUrl());
        // This subclass returns a fixed title. Passing it as the callbacks' view shows that the
        // page title is taken from the view handed to the callback.
        WebView titled = new WebView(page) {
            @Override
            public String getTitle() {
                return "Web page";
            }
        };
        // Visiting the URL adds one entry to historyback, and finishing the page copies the view's
        // title to the page title.
        shadowOf(web).getWebViewClient().doUpdateVisitedHistory(titled, "http://127.0.0.1:8313/weshop/web/index.html", false);
        shadowOf(web).getWebViewClient().onPageFinished(titled, "http://127.0.0.1:8313/weshop/web/index.html");
        Host.waitFor(() -> "Web page".equals(page.titleView.getText().toString()));
        assertEquals(1, web.historyback.size());
    }

    @Test
    public void actionGroupLinksRoute() throws Exception {
        open();
        // Plain http links stay in the WebView; actiongroup:1 is handled by the app and opens the
        // group's item "First".
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://127.0.0.1:8313/weshop/home/about.html"));
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:1"));
        Host.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("First", ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
    }

    @Test
    public void jsAlertShowsTheNativeDialog() throws Exception {
        open();
        // Returning true means the app took over the alert and shows the message in its own
        // dialog.
        assertTrue(shadowOf(web).getWebChromeClient().onJsAlert(web, "", "Hello", new JsResult(result -> { })));
        assertEquals("Hello", shadowOf(ActionViewTest.dialogAfter(null)).getMessage().toString());
    }

    @Test
    public void fileChooserDeliversThePickedFile() throws Exception {
        open();
        // A one-element holder lets the lambda record the Uri[] it is handed.
        Uri[][] received = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> received[0] = value;
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() {
                return MODE_OPEN;
            }

            public String[] getAcceptTypes() {
                return new String[] {"image/*"};
            }

            public boolean isCaptureEnabled() {
                return false;
            }

            public CharSequence getTitle() {
                return null;
            }

            public String getFilenameHint() {
                return null;
            }

            public Intent createIntent() {
                return null;
            }
        };
        assertTrue(shadowOf(web).getWebChromeClient().onShowFileChooser(web, callback, params));
        // The app starts a chooser for a result, and the intent it wraps carries the accepted
        // type.
        Intent chooser = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        Uri picked = Uri.parse("content://media/external/images/1");
        // The result is fed back with request code 1, which the page routes to the pending
        // callback as a one-element array.
        page.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked, received[0][0]);
    }

    @Test
    public void downloadAsksToConfirm() throws Exception {
        open();
        // An empty mime type and zero length still go through the confirmation dialog.
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1:8313/download/guide.pdf", "", "", "", 0);
        AlertDialog confirm = ActionViewTest.dialogAfter(null);
        assertEquals(page.getString(R.string.download_confirm), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("http://127.0.0.1:8313/download/guide.pdf", shadowOf(page).getNextStartedActivity().getDataString());
    }
}

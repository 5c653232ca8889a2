/*
 * Exercises the article reader by opening an actionType 3 item for the article "welcome" through
 * ActionViewTest.openPage. It then calls straight into the reader's WebViewClient, download
 * listener, options menu and touch handling. Every test starts with open(), which fills page and
 * reader and waits for the first of the article's two pages. The reader renders by handing HTML
 * strings to its WebView, so html() reads the data of the last loadDataWithBaseURL call and each
 * assertion sees only the most recent render. The reader loads on its own threads, so every step
 * that starts a load is followed by a Host.waitFor.
 */
package cn.ralrotra.client3313167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebViewClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import cn.ralrotra.client3313167.view.ContentShowView;
import unnamed.ActionItem;

/**
 * The article reader (type 3) against the stand-in's article "welcome".
 */
@RunWith(RobolectricTestRunner.class)
public class ContentShowTest {
    /**
     * Set by open(); the reader is taken to be the first child the page put into mainLayout.
     */
    private BaseActivity page;
    private ContentShowView reader;

    private void open() throws Exception {
        ActionItem item = new ActionItem();
        item.actionType = 3;
        item.targetId = "welcome";
        page = ActionViewTest.openPage(item);
        reader = (ContentShowView) page.mainLayout.getChildAt(0);
        waitForPage("Welcome (1/2)");
    }

    /**
     * Requires the title and a finished load together, so the next step never starts while
     * reader.loading is still true.
     */
    private void waitForPage(String title) throws Exception {
        Host.waitFor(() -> title.equals(page.titleView.getText().toString()) && !reader.loading);
    }

    /**
     * Only the latest HTML is kept; earlier renders cannot be reached from here.
     */
    private String html() {
        return shadowOf(reader.webView).getLastLoadDataWithBaseURL().data;
    }

    private WebViewClient client() {
        return shadowOf(reader.webView).getWebViewClient();
    }

    @Test
    public void linksReloadOpenAnActionOrLoadTheOriginal() throws Exception {
        open();
        // A reload link with an empty page part and a URL after the second colon shows that URL,
        // and the title becomes the URL itself.
        client().shouldOverrideUrlLoading(reader.webView, "reload::http://127.0.0.1:8313/weshop/web/index.html");
        waitForPage("http://127.0.0.1:8313/weshop/web/index.html");
        // Pulls the href of the link labelled "Back to the article" out of the rendered HTML and
        // follows it. (?s) lets the dot cross newlines, so the whole document is replaced by the
        // captured group; if the link were missing, replaceAll would return the HTML unchanged.
        client().shouldOverrideUrlLoading(reader.webView, html().replaceAll("(?s).*href=\"([^\"]*)\">Back to the article.*", "$1"));
        waitForPage("Welcome (1/2)");
        assertTrue(html().contains("New goods arrive"));
        // "reload:2:" asks for page 2, which gives the title "Welcome (2/2)"; true means the
        // reader handled the link itself.
        assertTrue(client().shouldOverrideUrlLoading(reader.webView, "reload:2:"));
        waitForPage("Welcome (2/2)");
        assertTrue(html().contains("Every day from nine to six"));
        // The started activity is checked only after a wait, because the intent goes out only
        // after asynchronous work.
        assertTrue(client().shouldOverrideUrlLoading(reader.webView, "action:0"));
        Host.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertTrue(shadowOf(page).getNextStartedActivity().hasExtra("ApiFormShowList"));
        // An ordinary http link is left to the WebView (false), and the reader records that it is
        // now showing the original page.
        assertFalse(client().shouldOverrideUrlLoading(reader.webView, "http://127.0.0.1:8313/weshop/web/index.html"));
        assertTrue(reader.IsOrgURL);
    }

    @Test
    public void backForwardRefreshAndFloatingToolbar() throws Exception {
        open();
        client().shouldOverrideUrlLoading(reader.webView, "reload:2:");
        waitForPage("Welcome (2/2)");
        // The engine keeps an entry for each page shown; the host's WebView keeps none for data.
        shadowOf(reader.webView).pushEntryToHistory("about:blank");
        shadowOf(reader.webView).pushEntryToHistory("about:blank");
        // Back pops one entry from reader.historyback and calls goBack on the WebView once;
        // forward pushes the entry again and calls goForward once.
        page.findViewById(R.id.content_back).performClick();
        assertEquals(1, reader.historyback.size());
        assertEquals(1, shadowOf(reader.webView).getGoBackInvocations());
        reader.forward.performClick();
        assertEquals(2, reader.historyback.size());
        assertEquals(1, shadowOf(reader.webView).getGoForwardInvocations());
        // Refresh adds a third history entry once its load has finished.
        page.findViewById(R.id.content_refresh).performClick();
        Host.waitFor(() -> reader.historyback.size() == 3 && !reader.loading);

        // A touch on the page hides the toolbar and shows the floating back button instead. Each
        // down/up pair on that button goes back one entry, from 3 to 2 here, and after two more
        // pairs the activity is finishing.
        long now = SystemClock.uptimeMillis();
        reader.webView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, reader.toolbar.getVisibility());
        assertEquals(View.VISIBLE, reader.goback.getVisibility());
        reader.goback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        reader.goback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals(2, reader.historyback.size());
        reader.goback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        reader.goback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        reader.goback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        reader.goback.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(page.isFinishing());
    }

    @Test
    public void optionsMenuChangesTheDisplayAndOpensTheBrowser() throws Exception {
        open();
        RoboMenu menu = new RoboMenu(page);
        assertTrue(page.onPrepareOptionsMenu(menu));
        // onPrepareOptionsMenu fills six items, and the test drives the first five by index, so
        // reordering the menu breaks it.
        assertEquals(6, menu.size());
        ((RoboMenuItem) menu.getItem(0)).click();
        // Item 0 opens a list dialog whose entry at index 2 sets the font size to 22px. Items 1 to
        // 3 each re-render: night mode adds a black background and renames item 1, the next item
        // hides images, and the one after drops line-height.
        shadowOf((AlertDialog) ActionViewTest.dialogAfter(null)).clickOnItem(2);
        assertTrue(html().contains("font-size:22px"));
        ((RoboMenuItem) menu.getItem(1)).click();
        Host.waitFor(() -> html().contains("background:#000") && !reader.loading);
        assertEquals("Night mode: on", menu.getItem(1).getTitle().toString());
        ((RoboMenuItem) menu.getItem(2)).click();
        Host.waitFor(() -> html().contains("img{display:none}") && !reader.loading);
        ((RoboMenuItem) menu.getItem(3)).click();
        Host.waitFor(() -> !html().contains("line-height") && !reader.loading);
        ((RoboMenuItem) menu.getItem(4)).click();
        // Item 4 hands the article's original URL to an external activity.
        Intent browser = shadowOf(page).getNextStartedActivity();
        assertEquals("http://127.0.0.1:8313/weshop/web/index.html", browser.getDataString());
    }

    @Test
    public void downloadAsksToConfirm() throws Exception {
        open();
        // A download with a pdf mime type and length 10 must still ask first; the positive button
        // starts an activity whose data is the download URL.
        shadowOf(reader.webView).getDownloadListener().onDownloadStart("http://127.0.0.1:8313/download/guide.pdf", "", "", "application/pdf", 10);
        AlertDialog confirm = ActionViewTest.dialogAfter(null);
        assertEquals(page.getString(R.string.download_confirm), shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        assertEquals("http://127.0.0.1:8313/download/guide.pdf", shadowOf(page).getNextStartedActivity().getDataString());
    }

    @Test
    public void retryAfterAFailedStatusLoadsAgain() throws Exception {
        open();
        // Page 5 lies beyond the article's two pages, so the load ends in a status dialog offering
        // Retry and Close. Retry loads again, fails again and shows a new dialog titled "No such
        // page.".
        client().shouldOverrideUrlLoading(reader.webView, "reload:5:");
        AlertDialog status = ActionViewTest.dialogAfter(null);
        assertEquals("[Retry, Close]", java.util.Arrays.toString(shadowOf(status).getItems()));
        shadowOf(status).clickOnItem(0);
        AlertDialog again = ActionViewTest.dialogAfter(status);
        assertEquals("No such page.", shadowOf(again).getTitle().toString());
    }
}

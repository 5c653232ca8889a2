/*
 * Launches main, the home activity, against the StubServer and checks what the home screen does
 * with the server's answers. This covers the splash, config loading gated on a location fix, the
 * error dialog with retry, first-run registration, home page links, the icon grid and badge, the
 * notice dialog, the menu bar on a BaseActivity and exiting with back. The server lives in
 * Host.server and is shared by every test. Tests that change its home map restore it in finally,
 * and the test that stops the server starts a fresh one before it ends. launch() treats the
 * activity as ready once its WebView has loaded any URL.
 */
package cn.ralrotra.client3313167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.GridView;
import android.widget.ImageView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import unnamed.ActionInnerItem;
import unnamed.ActionItem;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        // Starts the shared server if no earlier test has, or if a test nulled the field after
        // stopping it.
        Host.server();
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Returns once the home WebView has been given a URL; these tests treat that as startup having
     * finished.
     */
    private main launch() throws Exception {
        main home = Robolectric.buildActivity(main.class).setup().get();
        WebView web = (WebView) home.findViewById(R.id.webView);
        Host.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null);
        return home;
    }

    /**
     * Reads the application's queue rather than an activity's, so intents started from any screen
     * show up; each call removes the intent it returns.
     */
    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void splashHidesOnTimeoutOnTapAndOpensItsItemWhenClicked() throws Exception {
        main home = launch();
        View splash = home.findViewById(R.id.splash);
        // The splash is visible at start and hidden after three seconds of main-looper time. Each
        // later launch builds a new activity to check the two other ways of closing it.
        assertEquals(View.VISIBLE, splash.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, splash.getVisibility());

        home = launch();
        splash = home.findViewById(R.id.splash);
        // A bare ACTION_DOWN on the splash is enough to hide it.
        splash.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.GONE, splash.getVisibility());

        home = launch();
        // Clicking the splash image both hides the splash and opens its item, which the server
        // titles "Welcome".
        home.findViewById(R.id.splashImage).performClick();
        assertEquals(View.GONE, home.findViewById(R.id.splash).getVisibility());
        assertEquals("Welcome", ((ActionItem) next().getSerializableExtra("ActionItem")).title);
    }

    @Test
    public void configWaitsForTheLocationFix() throws Exception {
        // With coarse location granted and the network provider enabled, main waits for a fix
        // before loading its config: after 300 ms and an idle, the grid still has no adapter.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        main home = Robolectric.buildActivity(main.class).setup().get();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((GridView) home.findViewById(R.id.menuGrid)).getAdapter());
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(31.5);
        fix.setLongitude(121.25);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // Once the fix arrives the config loads, and AppConfig.location holds latitude and
        // longitude joined by a comma: 31.5 and 121.25 give "31.5,121.25".
        shadowOf(manager).simulateLocation(fix);
        Host.waitFor(() -> ((GridView) home.findViewById(R.id.menuGrid)).getAdapter() != null);
        assertEquals("31.5,121.25", AppConfig.location);
    }

    @Test
    public void serverDownShowsTheErrorDialogAndRetryLoads() throws Exception {
        // Stops the server and nulls the field so that Host.server() starts a new one. loginString
        // is cleared so the assertions below can see it filled again.
        Host.server.stop();
        Host.server = null;
        AppConfig.loginString = "";
        org.robolectric.android.controller.ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        main home = controller.get();
        // The test waits for both the toast and the dialog, because the failed request shows both.
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.api_connect_failed), ShadowToast.getTextOfLatestToast());
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        // The server is back before Retry is pressed, so the retried startup succeeds: the home
        // WebView loads, and the new session string is both in AppConfig and saved under
        // "loginstr" in the "login" preferences.
        Host.server();
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.waitFor(() -> shadowOf((WebView) home.findViewById(R.id.webView)).getLastLoadedUrl() != null);
        assertEquals(AppConfig.loginString, app.getSharedPreferences("login", 0).getString("loginstr", ""));
        assertFalse(AppConfig.loginString.isEmpty());
        controller.destroy();
    }

    @Test
    public void firstStartRegistersAndShowsTheCredentials() throws Exception {
        launch();
        // A first start registers an account whose name begins with "user" and saves it under
        // "username"; the server maps the new session string to that name.
        String user = app.getSharedPreferences("login", 0).getString("username", "");
        assertTrue(user.startsWith("user"));
        assertEquals(user, Host.server.sessions.get(AppConfig.loginString));
        boolean shown = false;
        // All shown dialogs are scanned rather than only the latest, since another dialog may open
        // after the credentials. The name followed by a newline identifies the credentials
        // message.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown |= dialog instanceof AlertDialog && String.valueOf(shadowOf((AlertDialog) dialog).getMessage()).contains(user + "\n");
        }
        assertTrue(shown);
    }

    @Test
    public void homePageLinksOpenActionsAndGroups() throws Exception {
        main home = launch();
        WebView web = (WebView) home.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        // action:1 is handled in the app (true) and opens the item titled "Shops" after
        // asynchronous work.
        assertTrue(client.shouldOverrideUrlLoading(web, "action:1"));
        Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("Shops", ((ActionItem) next().getSerializableExtra("ActionItem")).title);
        // actiongroup:2, a group with a single item, opens that item directly with no InnerItem
        // extra, and the test reads it here without waiting.
        client.shouldOverrideUrlLoading(web, "actiongroup:2");
        Intent single = next();
        assertEquals("Only", ((ActionItem) single.getSerializableExtra("ActionItem")).title);
        assertNull(single.getSerializableExtra("InnerItem"));
        // actiongroup:1 has two items, so it opens a BaseActivity with a visible tab bar of two
        // tabs. The wait lets the first tab's feed list fill before the second tab is clicked.
        client.shouldOverrideUrlLoading(web, "actiongroup:1");
        BaseActivity tabs = Robolectric.buildActivity(BaseActivity.class, next()).setup().get();
        Host.waitFor(() -> cn.ralrotra.client3313167.view.FeedListView.getItems((cn.ralrotra.client3313167.view.FeedListView) tabs.mainLayout.getChildAt(0)).size() > 0);
        assertEquals(View.VISIBLE, tabs.findViewById(R.id.tabBar).getVisibility());
        android.view.ViewGroup strip = (android.view.ViewGroup) tabs.findViewById(R.id.tabs);
        assertEquals(2, strip.getChildCount());
        strip.getChildAt(1).performClick();
        assertEquals("Second", tabs.titleView.getText().toString());
        // With two tabs each half the screen wide, the indicator for tab 1 sits at screenWidth /
        // 2. The second tab's CListFullView must also have its page data.
        Host.waitFor(() -> tabs.screenWidth / 2 == (int) tabs.findViewById(R.id.tabIndicator).getTranslationX()
                && cn.ralrotra.client3313167.view.CListFullView.getPageData((cn.ralrotra.client3313167.view.CListFullView) tabs.mainLayout.getChildAt(0)) != null);
        // actiongroup:9 opens an item carrying an InnerItem whose group is titled "More"; a plain
        // http link is left to the WebView.
        client.shouldOverrideUrlLoading(web, "actiongroup:9");
        Host.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("More", ((ActionInnerItem) next().getSerializableExtra("InnerItem")).group.title);
        assertFalse(client.shouldOverrideUrlLoading(web, "http://127.0.0.1:8313/weshop/home/about.html"));
    }

    @Test
    public void iconGridShowsServerIconsAndOpensActionsAndMore() throws Exception {
        main home = launch();
        GridView grid = (GridView) home.findViewById(R.id.menuGrid);
        // The icon's tag holds the URL of its image, and the drawable appears once that image has
        // been downloaded.
        View cell = grid.getAdapter().getView(0, null, grid);
        ImageView icon = (ImageView) cell.findViewById(R.id.iconImage);
        assertTrue(String.valueOf(icon.getTag()).endsWith("/img/news_64x64.png"));
        Host.waitFor(() -> icon.getDrawable() != null);
        // Clicking the first cell opens "News", which builds into a ContentShowView; the wait ends
        // when that view has its contentshowInfo.
        cell.performClick();
        Intent news = next();
        assertEquals("News", ((ActionItem) news.getSerializableExtra("ActionItem")).title);
        BaseActivity article = Robolectric.buildActivity(BaseActivity.class, news).setup().get();
        Host.waitFor(() -> ((cn.ralrotra.client3313167.view.ContentShowView) article.mainLayout.getChildAt(0)).contentshowInfo != null);
        // The last cell is the extra "more" cell; it opens OptionListActivity with isExtends set.
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
        Intent more = next();
        assertEquals(OptionListActivity.class.getName(), more.getComponent().getClassName());
        assertTrue(more.getBooleanExtra("isExtends", false));
    }

    @Test
    public void badgeTemplateShowsTheUnreadCountOnContacts() throws Exception {
        Map<String, Object> config = Host.server().home;
        // Switches the server's home config to template 0x1A and saves a session opened for
        // member9 under loginstr before launch. The finally block puts template 0 back for the
        // other tests.
        config.put("TemplateID", 0x1A);
        try {
            app.getSharedPreferences("login", 0).edit().putString("loginstr", Host.server.openSession("member9")).commit();
            main home = launch();
            GridView grid = (GridView) home.findViewById(R.id.menuGrid);
            int contacts = 0;
            // Finds the first grid item with actionType 250; the badge is read from that cell.
            while (((ActionItem) grid.getAdapter().getItem(contacts)).actionType != 250) {
                contacts++;
            }
            android.widget.TextView badge = (android.widget.TextView) grid.getAdapter().getView(contacts, null, grid).findViewById(R.id.iconNumber);
            // The unread count must be positive here, and it appears as the badge text with the
            // badge visible.
            assertTrue(MyApplication.unreadCount > 0);
            assertEquals(String.valueOf(MyApplication.unreadCount), badge.getText().toString());
            assertEquals(View.VISIBLE, badge.getVisibility());
            // Equal counts mean this template adds no cell beyond the config's own actions.
            assertEquals(grid.getAdapter().getCount(), main.getConfig(home).actions.size());
        } finally {
            config.put("TemplateID", 0);
        }
    }

    @Test
    public void noticeOkAndDontShowAgainStoreTheNotice() throws Exception {
        // The notice in the home map gets an update URL for this test only, and finally clears it
        // again.
        Map<String, Object> notice = (Map<String, Object>) Host.server().home.get("Notice");
        notice.put("UpdateUrl", "http://127.0.0.1:8313/download/app.apk");
        try {
            launch();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // OK stores the notice ID, "1" here, under NotifyLastID in the default preferences and
            // opens the update URL.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("1", PreferenceManager.getDefaultSharedPreferences(app).getString("NotifyLastID", ""));
            assertEquals("http://127.0.0.1:8313/download/app.apk", next().getDataString());
        } finally {
            notice.put("UpdateUrl", "");
        }
        // Clearing the default preferences drops the stored ID, so the same notice appears again
        // on the next launch; the negative button stores the ID too.
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit();
        launch();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(app).getString("NotifyLastID", ""));
    }

    @Test
    public void menuBarOpensClosesAndOpensItsEntries() throws Exception {
        // The home activity is launched first and left open; the BaseActivity built next on a
        // plain item holds the menu bar under test.
        launch();
        ActionItem item = new ActionItem();
        item.title = "Plain";
        Intent intent = new Intent(app, BaseActivity.class).putExtra("ActionItem", item);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        screen.findViewById(R.id.menuButton).performClick();
        // The popup is checked after a second of looper time, so any show animation can finish;
        // closing is checked the same way.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, screen.popup.getVisibility());
        GridView entries = (GridView) screen.popup.getChildAt(0);
        // Entry 0 goes to main and closes the popup. After the popup is reopened, entry 3 opens
        // actionId 401 and entry 1 finishes the screen.
        entries.getAdapter().getView(0, null, entries).performClick();
        assertEquals(main.class.getName(), next().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, screen.popup.getVisibility());
        screen.findViewById(R.id.menuButton).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        entries.getAdapter().getView(3, null, entries).performClick();
        assertEquals(401, ((ActionItem) next().getSerializableExtra("ActionItem")).actionId);
        entries.getAdapter().getView(1, null, entries).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void backTwiceExits() throws Exception {
        main home = launch();
        // The first back press leaves the activity running; a second press at once finishes it,
        // with no time passing between them.
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(home.isFinishing());
    }
}

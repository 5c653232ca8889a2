/*
 * Robolectric tests that drive the app's detail, login, list, image, media, album and file-picker
 * screens end to end. Most tests build an ActionItem from JSON, hand it to ActionNavigator from a
 * launcher activity, then build the activity that was started and act on its views. Data comes
 * from the server started in setup, so results arrive asynchronously and tests wait with
 * Host.waitFor instead of asserting at once. Several tests write static fields such as
 * AppConfig.loginString and MyApplication.loggedIn, which later tests in the same process can
 * still see.
 */
package cn.ralrotra.client3313167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;

import java.util.concurrent.atomic.AtomicBoolean;

import cn.ralrotra.client3313167.component.XListView;
import cn.ralrotra.client3313167.view.WeiboDetailPageView;
import server.MediaApi;
import unnamed.ActionItem;
import unnamed.ActionNavigator;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
public class MediaTest {
    private BaseActivity launcher;

    /**
     * Host.server() is called before openSession, which is called on Host.server. The session
     * string goes into AppConfig.loginString before the launcher is built, so requests made while
     * a screen sets up are sent as the logged-in "tester".
     */
    @Before
    public void start() throws Exception {
        Host.server();
        AppConfig.loginString = Host.server.openSession("tester");
        launcher = Robolectric.buildActivity(BaseActivity.class).setup().get();
    }

    /**
     * The tests pass JSON with unquoted keys and single-quoted strings, which org.json's lenient
     * parser accepts.
     */
    private ActionItem item(String json) throws Exception {
        return new ActionItem(new JSONObject(json));
    }

    /** Opens the item as the app does and builds the screen it starts. */
    private BaseActivity open(ActionItem item) {
        ActionNavigator.navigate(launcher, item, null);
        // getNextStartedActivity removes the intent from the launcher's queue, so each call takes
        // the intent this navigation caused, as long as nothing else started an activity in
        // between.
        return Robolectric.buildActivity(BaseActivity.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
    }

    /** The newest dialog other than a progress dialog, once one shows. */
    private static AlertDialog dialog(AlertDialog older) throws InterruptedException {
        // Passing the last dialog seen makes the wait skip it, so callers can chain dialogs; with
        // null, any dialog qualifies. ProgressDialog extends AlertDialog, so a loading spinner
        // would otherwise count as the dialog.
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != older && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String html(WebView web) {
        // Returning an empty string before any loadDataWithBaseURL lets contains() checks poll
        // inside waitFor without a null check.
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void weiboDetailPagesCommentsAndForwardsApart() throws Exception {
        // Action type 360 with SourceID w1 opens the detail screen, whose first child of
        // mainLayout is the WeiboDetailPageView.
        BaseActivity activity = open(item("{ActionType:360,SourceID:'w1',Url:'/weshop/weibo/WsWeiboDetail.json'}"));
        WeiboDetailPageView page = (WeiboDetailPageView) activity.mainLayout.getChildAt(0);
        WebView web = (WebView) activity.findViewById(R.id.weibo_content);
        Host.waitFor(() -> html(web).contains("The winter shoes are in the shop"));
        ListView list = WeiboDetailPageView.getListView(page);
        // The comment list starts with one row. Clicking row 0 grows it to 11, and clicking row 10
        // adds one more, making 12. Row 11 is the comment containing "Sold out".
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Host.waitFor(() -> list.getAdapter().getCount() == 11);
        list.performItemClick(null, 10, 10);
        Host.waitFor(() -> list.getAdapter().getCount() == 12);
        assertTrue(list.getAdapter().getItem(11).toString(), ((unnamed.CommentItem) list.getAdapter().getItem(11)).content.contains("Sold out"));

        // Switching to forwards resets the list to one row. Here clicking row 10 keeps the count
        // at 11, but row 10 becomes a CommentItem.
        activity.findViewById(R.id.weibo_forwards).performClick();
        assertEquals(1, list.getAdapter().getCount());
        list.performItemClick(null, 0, 0);
        Host.waitFor(() -> list.getAdapter().getCount() == 11);
        assertEquals("Mia", ((unnamed.CommentItem) list.getAdapter().getItem(0)).author);
        list.performItemClick(null, 10, 10);
        Host.waitFor(() -> list.getAdapter().getCount() == 11 && list.getAdapter().getItem(10) instanceof unnamed.CommentItem);

        // Clearing the header and then firing refreshCallback shows that the title is set again
        // from the loaded data ("Winter shoes").
        activity.setHeader("", null);
        activity.refreshCallback.onAction();
        assertEquals("Winter shoes", activity.titleView.getText().toString());
        // The page data is nulled first so that waiting for non-null data, with loading finished,
        // proves the reload fetched it again.
        WeiboDetailPageView.setPageData(page, null);
        activity.reloadCallback.onReload();
        Host.waitFor(() -> WeiboDetailPageView.getPageData(page) != null && !WeiboDetailPageView.isLoading(page));
    }

    @Test
    public void weiboStatusDialogOpensItsActionAndRetries() throws Exception {
        // An empty login string makes the detail load end in a status dialog with three items.
        // Item 0 starts an action of type 260, the screen the phone-login test drives.
        AppConfig.loginString = "";
        BaseActivity activity = open(item("{ActionType:360,SourceID:'w1',Url:'/weshop/weibo/WsWeiboDetail.json'}"));
        AlertDialog dialog = dialog(null);
        assertEquals(3, shadowOf(dialog).getItems().length);
        shadowOf(dialog).clickOnItem(0);
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(260, ((ActionItem) login.getSerializableExtra("ActionItem")).actionType);
        // A session is restored before item 1 is clicked, so the retry it triggers succeeds and
        // the content appears.
        AppConfig.loginString = Host.server.openSession("tester");
        shadowOf(dialog).clickOnItem(1);
        WebView web = (WebView) activity.findViewById(R.id.weibo_content);
        Host.waitFor(() -> html(web).contains("Winter shoes"));
    }

    @Test
    public void weiboLoadErrorOffersRetryAndClose() throws Exception {
        // The server does not serve this URL. The first dialog's positive button retries and fails
        // again. The second dialog's negative button finishes the activity.
        BaseActivity activity = open(item("{ActionType:360,SourceID:'w1',Url:'/weshop/weibo/WsGone.json'}"));
        AlertDialog first = dialog(null);
        first.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        dialog(first).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Host.waitFor(activity::isFinishing);
    }

    @Test
    public void phoneLoginSendsCodeAndChecksIt() throws Exception {
        ActionItem loginItem = item("{ActionType:260}");
        // Opening type 260 with mode "1" starts no activity.
        ActionNavigator.openActionWithMode(launcher, loginItem, "1", null, null);
        assertEquals(null, shadowOf(launcher).getNextStartedActivity());
        BaseActivity activity = open(loginItem);
        TextView phone = (TextView) activity.findViewById(R.id.login_phone);
        TextView code = (TextView) activity.findViewById(R.id.login_code);
        TextView send = (TextView) activity.findViewById(R.id.login_send_code);
        // The seven-digit number is rejected with a toast. The eleven-digit number makes the
        // server store a code and the send button show a countdown containing 60, while the button
        // stays disabled.
        phone.setText("1380000");
        send.performClick();
        assertEquals(activity.getString(R.string.phone_number_invalid), ShadowToast.getTextOfLatestToast());
        phone.setText("13800000001");
        send.performClick();
        Host.waitFor(() -> MediaApi.phoneCodes.containsKey("13800000001") && send.getText().toString().contains("60"));
        assertFalse(send.isEnabled());
        AtomicBoolean ran = new AtomicBoolean();
        // SERIAL_EXECUTOR runs tasks in submission order. Waiting for this task therefore means
        // every AsyncTask queued before it has finished before the code is typed in.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> ran.set(true));
        Host.waitFor(ran::get);

        // Prefixing "x" guarantees a wrong code: the activity shows the server's message and stays
        // open.
        code.setText("x" + MediaApi.phoneCodes.get("13800000001"));
        activity.findViewById(R.id.login_submit).performClick();
        Host.waitFor(() -> "The code is wrong.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        code.setText(MediaApi.phoneCodes.get("13800000001"));
        activity.findViewById(R.id.login_submit).performClick();
        Host.waitFor(activity::isFinishing);
        assertTrue(MyApplication.loggedIn);
        // A successful check logs in as "phone" plus the number, both in MyApplication and in the
        // server's session table for the new AppConfig.loginString.
        assertEquals("phone13800000001", MyApplication.loginInfo);
        assertEquals("phone13800000001", Host.server.sessions.get(AppConfig.loginString));
        // loggedIn is static, so it is reset to keep this login from leaking into later tests.
        MyApplication.loggedIn = false;
    }

    @Test
    public void loginLinksAskForTheConfiguredPage() throws Exception {
        BaseActivity activity = open(item("{ActionType:260}"));
        // An empty first link only shows the config-error toast. A non-empty second link starts an
        // action of type 10 whose sourceId is that link.
        MyApplication.firstLoginLink = "";
        activity.findViewById(R.id.login_link_first).performClick();
        assertEquals(activity.getString(R.string.sys_config_error), ShadowToast.getTextOfLatestToast());
        MyApplication.secondLoginLink = "http://127.0.0.1:8313/weshop/login/way2.html";
        activity.findViewById(R.id.login_link_second).performClick();
        ActionItem asked = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals(10, asked.actionType);
        assertEquals(MyApplication.secondLoginLink, asked.sourceId);
    }

    @Test
    public void mListPagesRefreshesAndOpensItems() throws Exception {
        // ListID picks gives 21 rows on the first page with more to come. loadMore brings the
        // count to 24 and marks the last page. refreshCallback goes back to the first 21.
        BaseActivity activity = open(item("{ActionType:362,Link:'/weshop/list/WsListItems.json?ListID=picks'}"));
        XListView list = (XListView) activity.findViewById(R.id.mlist_list);
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 21);
        assertFalse(list.lastPage);
        list.loadMore();
        Host.waitFor(() -> list.getAdapter().getCount() == 24);
        assertTrue(list.lastPage);
        activity.refreshCallback.onAction();
        Host.waitFor(() -> list.getAdapter().getCount() == 21);
        // The row view built by the adapter handles the click itself. Row 0 opens a type-361
        // action titled "Pick 1".
        list.getAdapter().getView(0, null, list).performClick();
        ActionItem opened = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals(361, opened.actionType);
        assertEquals("Pick 1", opened.title);
        // For an unknown ListID the server's message is shown as a toast.
        open(item("{ActionType:362,Link:'/weshop/list/WsListItems.json?ListID=none'}"));
        Host.waitFor(() -> "No such list.".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void personDetailLoadsReloadsAndRetries() throws Exception {
        BaseActivity activity = open(item("{ActionType:361,SourceID:'p1',Url:'/weshop/user/WsPersonDetail.json'}"));
        WebView web = (WebView) ((ViewGroup) activity.mainLayout.getChildAt(0)).getChildAt(0);
        Host.waitFor(() -> html(web).contains("Runs the shoe shop"));
        // The visit count is read from the HTML so that the reload can be checked to raise it by
        // exactly one. For example, "Visits: 4" must become "Visits: 5", which shows the server
        // was asked again.
        int visits = Integer.parseInt(html(web).replaceAll(".*Visits: (\\d+).*", "$1"));
        activity.reloadCallback.onReload();
        Host.waitFor(() -> html(web).contains("Visits: " + (visits + 1)));
        activity.setHeader("", null);
        activity.refreshCallback.onAction();
        assertEquals("Lin", activity.titleView.getText().toString());

        // The unknown person p9 gives a two-item status dialog. Item 0 retries, which brings up
        // another dialog while the activity stays open.
        BaseActivity missing = open(item("{ActionType:361,SourceID:'p9',Url:'/weshop/user/WsPersonDetail.json'}"));
        AlertDialog status = dialog(null);
        assertEquals(2, shadowOf(status).getItems().length);
        shadowOf(status).clickOnItem(0);
        dialog(status);
        assertFalse(missing.isFinishing());
    }

    @Test
    public void imageDialogOpensTheViewer() throws Exception {
        // The close button of the image dialog starts the full viewer with the same SourceID and
        // finishes the dialog.
        Intent entry = new Intent(launcher, ImageViewDialogActivity.class).putExtra("SourceID", "/img/photo_640x480.png");
        ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, entry).setup().get();
        dialog.findViewById(R.id.closeButton).performClick();
        Intent full = shadowOf(dialog).getNextStartedActivity();
        assertEquals("/img/photo_640x480.png", full.getStringExtra("SourceID"));
        assertTrue(dialog.isFinishing());

        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, full).setup().get();
        WebView web = (WebView) viewer.findViewById(R.id.viewer_web);
        // The viewer loads server_url joined to the SourceID path.
        assertEquals(viewer.getString(R.string.server_url) + "/img/photo_640x480.png", shadowOf(web).getLastLoadedUrl());
        // A touch on the web view shows the overlay. Zooming and then clicking the overlay hides
        // it again.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(View.VISIBLE, viewer.overlay.getVisibility());
        viewer.findViewById(R.id.viewer_zoom_in).performClick();
        viewer.overlay.performClick();
        Host.waitFor(() -> viewer.overlay.getVisibility() != View.VISIBLE);
        GridView menu = (GridView) viewer.findViewById(R.id.viewer_menu);
        menu.getAdapter().getView(1, null, menu).performClick();
        // Menu item 1 saves the picture. The toast text after the "Picture saved to " prefix is a
        // file path, and that file must be non-empty. Menu item 0 starts main.
        Host.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Picture saved to "));
        assertTrue(new File(ShadowToast.getTextOfLatestToast().substring("Picture saved to ".length())).length() > 0);
        menu.getAdapter().getView(0, null, menu).performClick();
        assertEquals(main.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mediaPlayerPlaysPausesSeeksAndCloses() throws Exception {
        ActionNavigator.navigate(launcher, item("{ActionType:363,SourceID:'/media/film.mp4'}"), null);
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        // ShadowMediaPlayer needs media info registered for the exact data source before the
        // activity prepares the player. The 120000 ms duration is why the time text ends in " /
        // 02:00".
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(intent.getStringExtra("MediaUrl")), new ShadowMediaPlayer.MediaInfo(120000, 0));
        MediaPlayerActivity activity = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup().get();
        MediaPlayer player = MediaPlayerActivity.getPlayer(activity);
        Host.waitFor(player::isPlaying);
        assertEquals("film", MediaPlayerActivity.getTitleText(activity).getText().toString());
        Host.waitFor(() -> MediaPlayerActivity.getTimeText(activity).getText().toString().endsWith(" / 02:00"));
        MediaPlayerActivity.getPlayPauseButton(activity).performClick();
        assertFalse(player.isPlaying());
        assertEquals(0x7f0201d6, shadowOf(MediaPlayerActivity.getPlayPauseButton(activity).getDrawable()).getCreatedFromResId());
        SeekBar bar = MediaPlayerActivity.getProgressBar(activity);
        // A user change to 50 on the progress bar seeks to 60000 ms, half of the 120000 ms
        // duration.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
        Host.waitFor(() -> player.getCurrentPosition() == 60000);
        activity.findViewById(R.id.media_close).performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * Sends a down event at (20, 20), then a move and an up event offset by (dx, dy), 50 ms apart,
     * to mainLayout.
     */
    private static void swipe(BaseActivity activity, int dx, int dy) {
        activity.mainLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 20, 0));
        activity.mainLayout.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 20 + dx, 20 + dy, 0));
        activity.mainLayout.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 20 + dx, 20 + dy, 0));
    }

    @Test
    public void albumShowsPicturesAndReturnsThePick() {
        String[] pictures = {"/img/a_320x240.png", "/img/b_320x240.png", "/img/c_320x240.png"};
        Intent intent = new Intent(launcher, AlbumActivity.class).putExtra("isExtends", true).putExtra("piclist", pictures);
        AlbumActivity swiped = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        // A mostly horizontal 300-pixel swipe leaves the album open. A mostly vertical one
        // finishes it, so a second instance is built for the rest of the test.
        swipe(swiped, 300, 10);
        assertFalse(swiped.isFinishing());
        swipe(swiped, 10, 300);
        assertTrue(swiped.isFinishing());
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        Gallery gallery = AlbumActivity.getGallery(album);
        assertEquals(3, gallery.getAdapter().getCount());
        gallery.setSelection(1);
        // Idling the main looper runs the selection callback. It sets the one-based title "2/3"
        // for position 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2/3", AlbumActivity.getTitleView(album).getText().toString());
        // Clicking position 2 returns that picture's path as the result data and finishes the
        // album.
        gallery.performItemClick(null, 2, 2);
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        assertEquals(pictures[2], shadowOf(album).getResultIntent().getData().toString());
        assertTrue(album.isFinishing());
    }

    @Test
    public void filePickerWalksFoldersAndReturnsAFile() throws Exception {
        // The folder and file are created under external storage so the picker lists them. Indexes
        // are looked up in its path list instead of being hard-coded.
        File folder = new File(Environment.getExternalStorageDirectory(), "docs");
        folder.mkdirs();
        File file = new File(folder, "note.txt");
        Files.write(file.toPath(), "hello".getBytes());
        Intent intent = new Intent(launcher, FileListActivity.class).putExtra("isExtends", true);
        FileListActivity picker = Robolectric.buildActivity(FileListActivity.class, intent).setup().get();
        ListView list = picker.listView;
        list.performItemClick(null, FileListActivity.getPathList(picker).indexOf(folder.getPath()), 0);
        assertEquals(folder.getPath(), picker.titleView.getText().toString());
        // Once inside the folder, row 0 goes up to the parent. The test then goes back in and
        // picks the file, whose path comes back as the result URI.
        list.performItemClick(null, 0, 0);
        assertEquals(folder.getParent(), picker.titleView.getText().toString());
        list.performItemClick(null, FileListActivity.getPathList(picker).indexOf(folder.getPath()), 0);
        list.performItemClick(null, FileListActivity.getPathList(picker).indexOf(file.getPath()), 0);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(file.getPath(), shadowOf(picker).getResultIntent().getData().getPath());
        assertTrue(picker.isFinishing());
    }
}

/*
 * Exercises the item detail screen and its comment and approval lists under Robolectric, with data
 * served by the stub behind Host.server(). Each test logs in by storing a session string from that
 * server in AppConfig.loginString. It then opens screens through ActionNavigator from a throwaway
 * BaseActivity and polls with Host.waitFor until background loads reach the views. Every screen
 * opened by open is kept in the static opened list, so closePages can finish it after each test.
 * loadedItem adds a wait for the comment adapter, while the other helpers advance the main looper,
 * count live threads by stack frame, and check which ActionItem a click started.
 */
package cn.ralrotra.client3313167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client3313167.component.MyRange;
import cn.ralrotra.client3313167.component.XListView;
import cn.ralrotra.client3313167.view.BaseMenuBar;
import cn.ralrotra.client3313167.view.WeShopCommentListView;
import cn.ralrotra.client3313167.view.WeShopDetailPageView;
import unnamed.ActionItem;
import unnamed.ActionNavigator;
import unnamed.AppConfig;
import unnamed.AppUtils;
import unnamed.Comment;
import unnamed.DetailTag;
import unnamed.HttpClient;

@RunWith(RobolectricTestRunner.class)
public class ShopDetailTest {
    /**
     * Controllers for every screen built by open, in opening order. The list is static and shared
     * by all tests, so closePages must empty it after each one; otherwise index 0 would not be the
     * current test's first page and stale pages would be finished again.
     */
    private static final java.util.List<ActivityController<BaseActivity>> opened = new java.util.ArrayList<>();
    @Before
    public void start() throws Exception {
        // Touches Host.server() before every test, so it exists before any screen or login asks it
        // for data.
        Host.server();
        // Reset to true for every test; only the first test switches it off, and it does so before
        // opening its page.
        MyApplication.e = true;
    }

    @Test
    public void itemPageLoadsStepsItsAlbumAndRefreshes() throws Exception {
        login("gus");
        MyApplication.e = false;
        BaseActivity page = open(300, "&ItemID=1");
        TextView title = page.findViewById(R.id.detail_title);
        // Both conditions must hold: the title proves the item loaded, and the alert dialog
        // carries the page's "most talked about" message that is checked next.
        Host.waitFor(() -> title.getText().toString().equals("Green tea, 250 g") && ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("Most talked about: Tea cups, set of four", message());
        ImageView shopImage = page.findViewById(R.id.detail_shop_image);
        Host.waitFor(() -> shopImage.getDrawable() != null);
        WeShopDetailPageView view = (WeShopDetailPageView) page.mainLayout.getChildAt(0);
        // The gallery must move from position 0 to 1 without any input, which proves that
        // automatic stepping runs before the click below opens the album.
        Host.waitFor(() -> WeShopDetailPageView.getGallery(view).getSelectedItemPosition() == 1);
        // A click on position 0 with a null view must start AlbumActivity with a piclist extra
        // holding three pictures.
        WeShopDetailPageView.getGallery(view).performItemClick(null, 0, 0);
        Intent album = shadowOf(page).getNextStartedActivity();
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(3, album.getStringArrayExtra("piclist").length);
        // Submits a comment through AppUtils rather than through the page, so the page can only
        // show it after one of the refreshes below.
        DetailTag sent = AppUtils.submitComment(page, 1, "Sent elsewhere", 0, 0, 1, "", "");
        assertTrue(sent.status.success);
        // Counts threads parked in LinkedBlockingQueue.take, that is, idle pool workers, as a
        // baseline before refreshing.
        long pooled = threads("LinkedBlockingQueue.take");
        // Runs four refreshes, each waiting for the view's data task to finish before the next
        // starts. The check afterwards allows fewer than three new parked threads, so refreshes
        // must not each leave a new worker behind.
        for (int i = 0; i < 4; i++) {
            page.refreshCallback.onAction();
            Host.waitFor(() -> WeShopDetailPageView.getDataTask(view).getStatus() == AsyncTask.Status.FINISHED);
        }
        assertTrue(threads("LinkedBlockingQueue.take") - pooled < 3);
        ListView comments = page.findViewById(R.id.detail_comments);
        Host.waitFor(() -> "Sent elsewhere".equals(((Comment) comments.getAdapter().getItem(0)).content));
        // Counts threads inside WeShopDetailAutoScroller.run; destroying the first page must end
        // exactly one of them.
        long stepping = threads("WeShopDetailAutoScroller.run");
        // opened.get(0) is this test's item page, because closePages clears the list after every
        // test.
        opened.get(0).destroy();
        Host.waitFor(() -> threads("WeShopDetailAutoScroller.run") == stepping - 1);
    }

    @Test
    public void unknownItemShowsTheServerMessage() throws Exception {
        open(300, "&ItemID=77");
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("No such item.", message());
        Dialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // The comment list for the same unknown item must raise a new dialog. The wait compares
        // against the dialog already shown, because a null check would pass at once.
        BaseActivity list = open(301, "&ItemID=77&ShopID=1");
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != shown);
        assertEquals("No such item.", message());
        Dialog failed = ShadowAlertDialog.getLatestAlertDialog();
        // A refresh of the still-failing list must show yet another dialog.
        list.refreshCallback.onAction();
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != failed);
        // Item 113 still loads normally, so the earlier failures left nothing behind that breaks a
        // later item page.
        BaseActivity listed = loadedItem(113);
        assertEquals("Almond cake", ((TextView) listed.findViewById(R.id.detail_title)).getText().toString());
    }

    @Test
    public void shopCardLinksTabsAndPicturesOpenTheirTargets() throws Exception {
        BaseActivity page = loadedItem(1);
        // Owner and contact lead to different users (2 and 3), while the shop name, the enter
        // button and link3 all lead to shop 1.
        assertOpens(page, R.id.detail_shop_owner, 200009, "&hpUid=2");
        assertOpens(page, R.id.detail_shop_contact, 200009, "&hpUid=3");
        assertOpens(page, R.id.detail_shop_name, 200010, "&shopId=1");
        assertOpens(page, R.id.detail_enter_shop, 200010, "&shopId=1");
        assertOpens(page, R.id.detail_link3, 200010, "&shopId=1");
        page.findViewById(R.id.detail_link1).performClick();
        // Builds the started intent into a real screen to check that it shows a
        // WeShopCommentListView. This screen is not added to opened, so closePages does not finish
        // it.
        BaseActivity list = Robolectric.buildActivity(BaseActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        assertTrue(list.mainLayout.getChildAt(0) instanceof WeShopCommentListView);
        // Tab 2 hides page 0 and shows page 2.
        page.findViewById(R.id.detail_tab2).performClick();
        assertEquals(View.GONE, page.findViewById(R.id.detail_page0).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.detail_page2).getVisibility());
        page.findViewById(R.id.detail_pictures_more).performClick();
        BaseActivity pictures = Robolectric.buildActivity(BaseActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        GridView grid = (GridView) ((WeShopDetailPageView) pictures.mainLayout.getChildAt(0)).getChildAt(0);
        assertEquals(3, grid.getAdapter().getCount());
        // getView builds a fresh cell for position 2 outside layout; a click on it must open the
        // user page with hpUid=3.
        grid.getAdapter().getView(2, null, grid).performClick();
        assertStarted(pictures, 200009, "&hpUid=3");
    }

    @Test
    public void buyPanelOpensKeepsTheCountInRangeAndBuys() throws Exception {
        BaseActivity page = loadedItem(1);
        WeShopDetailPageView view = (WeShopDetailPageView) page.mainLayout.getChildAt(0);
        page.findViewById(R.id.detail_buy).performClick();
        // Waits until the panel is shown and no longer animating, because its translation only
        // reaches 0 once the slide-in ends.
        Host.waitFor(() -> !WeShopDetailPageView.isBuyPanelHidden(view) && !WeShopDetailPageView.isAnimating(view));
        View panel = page.findViewById(R.id.detail_buy_panel);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(0f, panel.getTranslationY(), 0.5f);
        MyRange count = page.findViewById(R.id.detail_count);
        // After seven clicks on the range's child at index 2, and then an eleven-digit entry that
        // exceeds Integer.MAX_VALUE (2147483647), the value must still be 5.
        for (int i = 0; i < 7; i++) {
            count.getChildAt(2).performClick();
        }
        ((EditText) count.getChildAt(1)).setText("12345678901");
        assertEquals(5, count.getValue());
        ((Spinner) page.findViewById(R.id.detail_sku)).setSelection(1);
        // A touch at (1,1) on the page must leave the popup untouchable, as
        // BaseMenuBar.isTouchable reports.
        page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertFalse(BaseMenuBar.isTouchable(page.popup));
        page.findViewById(R.id.detail_buy).performClick();
        // With the panel open, a second buy click starts the order screen; the SKU id comes from
        // spinner entry 1 and the count is the clamped 5.
        Intent buy = assertStarted(page, 230, "&ItemID=1&ShopID=1&SkuID=12&BuyCount=5");
        BaseActivity confirm = Robolectric.buildActivity(BaseActivity.class, buy).setup().get();
        Host.waitFor(() -> ((TextView) confirm.findViewById(R.id.orderTotal)).length() > 0);
        assertEquals("$68.50", ((TextView) confirm.findViewById(R.id.orderTotal)).getText().toString());
        // The arrow slides the panel away; once it is hidden and idle it must be INVISIBLE, not
        // GONE.
        page.findViewById(R.id.detail_buy_arrow).performClick();
        Host.waitFor(() -> WeShopDetailPageView.isBuyPanelHidden(view) && !WeShopDetailPageView.isAnimating(view));
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }

    @Test
    public void latestCommentsReplyDeleteAndSendFromThePage() throws Exception {
        login("hal");
        BaseActivity page = loadedItem(1);
        ListView comments = page.findViewById(R.id.detail_comments);
        EditText input = page.findViewById(R.id.detail_comment_input);
        input.setText("Hello from the page");
        page.findViewById(R.id.detail_comment_send).performClick();
        // Sending from the page puts the new comment first, clears the input and brings the list
        // to three entries.
        Host.waitFor(() -> "Hello from the page".equals(((Comment) comments.getAdapter().getItem(0)).content));
        assertEquals("", input.getText().toString());
        assertEquals(3, comments.getAdapter().getCount());
        Comment mine = (Comment) comments.getAdapter().getItem(0);
        // Runs the main looper for 600 ms so the list rows are laid out; getChildAt returns
        // nothing useful before layout.
        settle();
        comments.getChildAt(1).findViewById(R.id.weshop_comment_avatar).performClick();
        assertStarted(page, 200009, "&hpUid=" + ((Comment) comments.getAdapter().getItem(1)).userId);
        // The action icon on the newest row puts the commenter's "@name:" reply prefix into the
        // input.
        comments.getChildAt(0).findViewById(R.id.weshop_comment_action_icon).performClick();
        assertEquals("@hal:", input.getText().toString());
        input.append(" me again");
        // Deletes the comment through AppUtils without the page knowing, so the reply sent next
        // targets a comment that no longer exists and the server answers with a dialog.
        assertTrue(AppUtils.deleteComment(page, mine.commentId).success);
        page.findViewById(R.id.detail_comment_send).performClick();
        // Skips the ProgressDialog that sending shows first and waits for the dialog holding the
        // server's answer.
        Host.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof android.app.ProgressDialog));
        assertEquals("That comment has been deleted.", message());
        input.setText("Second try");
        page.findViewById(R.id.detail_comment_send).performClick();
        Host.waitFor(() -> "Second try".equals(((Comment) comments.getAdapter().getItem(0)).content));
        settle();
        // A delete from the row must remove the newest comment. Each poll settles the looper
        // because the removal is applied through main-looper work.
        comments.getChildAt(0).findViewById(R.id.weshop_comment_delete).performClick();
        Host.waitFor(() -> {
            settle();
            return !"Second try".equals(((Comment) comments.getAdapter().getItem(0)).content);
        });
        // After a refresh, the holder's data must no longer include the comment deleted through
        // AppUtils.
        page.refreshCallback.onAction();
        Host.waitFor(() -> !WeShopDetailPageView.getHolder((WeShopDetailPageView) page.mainLayout.getChildAt(0)).comments.contains(mine));
        for (int i = 0; i < comments.getAdapter().getCount(); i++) {
            assertFalse(((Comment) comments.getAdapter().getItem(i)).content.equals("Second try"));
        }
        for (String text : new String[] {"One", "Two", "Three"}) {
            input.setText(text);
            page.findViewById(R.id.detail_comment_send).performClick();
            Host.waitFor(() -> text.equals(((Comment) comments.getAdapter().getItem(0)).content));
        }
        settle();
        // Keeps the delete listener of the third row and fires it only after the first row is
        // gone. The list must still drop to one entry, so a listener captured before the list
        // changed keeps working even when called with a null view.
        View.OnClickListener third = shadowOf((View) comments.getChildAt(2).findViewById(R.id.weshop_comment_delete)).getOnClickListener();
        comments.getChildAt(0).findViewById(R.id.weshop_comment_delete).performClick();
        Host.waitFor(() -> {
            settle();
            return comments.getAdapter().getCount() == 2;
        });
        third.onClick(null);
        Host.waitFor(() -> comments.getAdapter().getCount() == 1);
    }

    @Test
    public void commentListPagesRefreshesAndShowsOnlyMine() throws Exception {
        login("bob");
        BaseActivity page = open(301, "&ItemID=2&ShopID=1");
        XListView list = page.findViewById(R.id.comment_list);
        // The first page yields 21 adapter rows with lastPage false. loadMore brings the count to
        // 23 and sets lastPage, and a refresh drops it back to 21.
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 21);
        assertFalse(list.lastPage);
        list.loadMore();
        Host.waitFor(() -> list.getAdapter().getCount() == 23);
        assertTrue(list.lastPage);
        page.refreshCallback.onAction();
        Host.waitFor(() -> list.getAdapter().getCount() == 21);
        WeShopCommentListView view = (WeShopCommentListView) page.mainLayout.getChildAt(0);
        page.findViewById(R.id.comment_toggle).performClick();
        // Polls every 10 ms for up to 15 s until the view is in self-only mode and the main looper
        // has pending work. The layout call below then pushes that work through.
        for (long end = System.currentTimeMillis() + 15000; !WeShopCommentListView.isSelfOnly(view) || shadowOf(Looper.getMainLooper()).isIdle(); Thread.sleep(10)) {
            assertTrue(System.currentTimeMillis() < end);
        }
        // Laying the list out one pixel taller forces a new layout pass, so the filtered rows get
        // bound.
        list.layout(0, 0, list.getWidth(), list.getHeight() + 1);
        // Seven own comments plus the extra row that the list always adds.
        Host.waitFor(() -> list.getAdapter().getCount() == 7 + 1);
        for (int i = 0; i < 7; i++) {
            assertEquals("Bob", ((Comment) list.getAdapter().getItem(i)).nickName);
        }
        page.findViewById(R.id.comment_toggle).performClick();
        Host.waitFor(() -> list.getAdapter().getCount() == 21);
        // For a user with no comments, the toggle shows a toast, keeps the full 21 rows and leaves
        // the progress dialog closed.
        login("ida");
        page.findViewById(R.id.comment_toggle).performClick();
        Host.waitFor(() -> "No comments to show.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
        assertEquals(21, list.getAdapter().getCount());
        // With an empty login string the toggle asks the user to log in through a dialog instead
        // of loading.
        AppConfig.loginString = "";
        page.findViewById(R.id.comment_toggle).performClick();
        Host.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
        assertEquals("Please log in to see your own comments.", message());
        assertFalse(WeShopCommentListView.getProgressDialog(view).isShowing());
        login("bob");
        settle();
        // Captures the listener of the second row's like view, which acts as delete here. The test
        // then scrolls to position 20 and fires the listener; the count must still drop from 21 to
        // 20.
        View.OnClickListener delete = shadowOf((View) list.getChildAt(1).findViewById(R.id.like)).getOnClickListener();
        list.setSelection(20);
        settle();
        delete.onClick(null);
        Host.waitFor(() -> list.getAdapter().getCount() == 20);
    }

    @Test
    public void firstCommentOnAnEmptyListThenReplyAndDelete() throws Exception {
        login("dora");
        BaseActivity page = open(301, "&ItemID=3&ShopID=1");
        XListView list = page.findViewById(R.id.comment_list);
        WeShopCommentListView view = (WeShopCommentListView) page.mainLayout.getChildAt(0);
        // Waits for the first result so the first comment is sent into a loaded, empty list.
        Host.waitFor(() -> WeShopCommentListView.getResult(view) != null);
        EditText input = page.findViewById(R.id.comment_input);
        input.setText("First!");
        page.findViewById(R.id.comment_send).performClick();
        // Two rows: the new comment plus the extra row.
        Host.waitFor(() -> list.getAdapter().getCount() == 2);
        Comment first = (Comment) list.getAdapter().getItem(0);
        settle();
        list.getChildAt(0).findViewById(R.id.reply).performClick();
        assertEquals("@dora:", input.getText().toString());
        input.append(" and again");
        page.findViewById(R.id.comment_send).performClick();
        Host.waitFor(() -> list.getAdapter().getCount() == 3);
        // Asks the server directly for item 3's comments; the newest comment's ParentID must equal
        // the first comment's id, so the reply was stored as its child.
        String url = AppConfig.getServerUrl(page, "") + "/weshop/item/WsCommentList.json?ItemID=3" + AppConfig.getCommonParams(page);
        assertEquals(first.commentId, HttpClient.request(page, url, 0, false, false).getJSONArray("Comments").getJSONObject(0).getLong("ParentID"));
        list.getChildAt(0).findViewById(R.id.avatar).performClick();
        assertStarted(page, 200009, "&hpUid=" + first.userId);
        settle();
        // The like view on the second row deletes that comment, leaving two rows and a server
        // totalCount of 1.
        list.getChildAt(1).findViewById(R.id.like).performClick();
        Host.waitFor(() -> {
            settle();
            return list.getAdapter().getCount() == 2;
        });
        assertEquals(1, AppUtils.fetchComments(page, "&ItemID=3", 1, 20).paging.totalCount);
    }

    @Test
    public void approvalListAgreesOnceOnly() throws Exception {
        login("eve");
        BaseActivity page = open(222, "&ItemID=2&ShopID=1");
        XListView list = page.findViewById(R.id.comment_list);
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 21);
        // This screen hides the comment bar and each row's reply button, and an avatar click
        // starts nothing.
        assertEquals(View.GONE, page.findViewById(R.id.comment_bar).getVisibility());
        Comment top = (Comment) list.getAdapter().getItem(0);
        assertEquals(3, top.approvalCount);
        settle();
        View row = list.getChildAt(0);
        assertEquals(View.GONE, row.findViewById(R.id.reply).getVisibility());
        row.findViewById(R.id.avatar).performClick();
        assertNull(shadowOf(page).getNextStartedActivity());
        // The first agree raises the count from 3 to 4 and shows a thank-you toast. The second is
        // refused with a toast and leaves the count at 4, which the server also reports.
        row.findViewById(R.id.approval_layout).performClick();
        Host.waitFor(() -> "Thank you.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Agreed 4", ((TextView) row.findViewById(R.id.pin_count)).getText().toString());
        row.findViewById(R.id.approval_layout).performClick();
        Host.waitFor(() -> "You have agreed with this comment already.".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Agreed 4", ((TextView) row.findViewById(R.id.pin_count)).getText().toString());
        Dialog dialog = WeShopCommentListView.getProgressDialog((WeShopCommentListView) page.mainLayout.getChildAt(0));
        assertFalse(dialog.isShowing());
        assertEquals(4, ((Comment) AppUtils.fetchReplies(page, "&ItemID=2", 1, 20).comments.get(0)).approvalCount);
    }

    @Test
    public void approvalListReloadsWhenASubScreenReturns() throws Exception {
        login("fay");
        BaseActivity page = open(222, "&ItemID=1&ShopID=1");
        XListView list = page.findViewById(R.id.comment_list);
        Host.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        int before = list.getAdapter().getCount();
        assertTrue(AppUtils.submitComment(page, 1, "Reviewed", 0, 0, 1, "", "").status.success);
        // Delivering this activity result must make the list reload and pick up the comment
        // submitted directly above, growing the list by one.
        shadowOf(page).callOnActivityResult(60234, 222, null);
        Host.waitFor(() -> list.getAdapter().getCount() == before + 1);
    }

    /**
     * Replaces the global login string with a fresh session from the server, so every later
     * request in the test runs as this user.
     */
    private static void login(String user) throws Exception {
        AppConfig.loginString = Host.server().openSession(user);
    }

    /**
     * Navigates from a new host BaseActivity so ActionNavigator starts the target intent, then
     * builds that intent into the screen under test. Only the built screen is recorded for
     * closePages.
     */
    private static BaseActivity open(int type, String param) {
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.actionParam = param;
        BaseActivity home = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ActionNavigator.navigate(home, item, null);
        Intent intent = shadowOf(home).getNextStartedActivity();
        opened.add(Robolectric.buildActivity(BaseActivity.class, intent).setup());
        return opened.get(opened.size() - 1).get();
    }

    /** Open item pages step their album; closed, they stop touching their views. */
    @After
    public void closePages() {
        for (ActivityController<BaseActivity> page : opened) {
            page.get().finish();
        }
        opened.clear();
    }

    /**
     * Treats the comment list having an adapter as the sign that the item page has loaded.
     */
    private static BaseActivity loadedItem(int id) throws Exception {
        BaseActivity page = open(300, "&ItemID=" + id);
        ListView comments = page.findViewById(R.id.detail_comments);
        Host.waitFor(() -> comments.getAdapter() != null);
        return page;
    }

    /**
     * Advances Robolectric's main looper by 600 ms, running posted and delayed work such as layout
     * passes and animations.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    /**
     * Counts live threads whose stack text contains the given frame. Any thread whose trace
     * mentions the string is counted, so the tests compare differences rather than absolute
     * numbers.
     */
    private static long threads(String frame) {
        return Thread.getAllStackTraces().values().stream().filter(s -> java.util.Arrays.toString(s).contains(frame)).count();
    }

    private static String message() {
        return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
    }

    private static void assertOpens(BaseActivity page, int id, int type, String param) throws InterruptedException {
        page.findViewById(id).performClick();
        assertStarted(page, type, param);
    }

    /**
     * Polls with peek so the intent is not consumed while waiting, then takes it and checks the
     * ActionItem extra's type and param. The intent is returned so callers can build the started
     * screen from it.
     */
    private static Intent assertStarted(BaseActivity from, int type, String param) throws InterruptedException {
        Host.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent started = shadowOf(from).getNextStartedActivity();
        ActionItem item = (ActionItem) started.getSerializableExtra("ActionItem");
        assertEquals(type, item.actionType);
        assertEquals(param, item.actionParam);
        return started;
    }
}

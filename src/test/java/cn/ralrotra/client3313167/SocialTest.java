/*
 * Drives the social screens, namely the personal centre, chat history, recent contacts, friend
 * feed and own info, under Robolectric against the stub server. Each test logs in through
 * Host.server().openSession, lets ActionNavigator start the screen from a plain Activity, and
 * builds the started intent into a BaseActivity. Private view state is read through static
 * accessors on the view classes, and results from child screens are handed back by hand with
 * receiveResult. touch synthesizes drag gestures, and waitDelayed advances the main looper between
 * polls so work posted with a delay can finish.
 */
package cn.ralrotra.client3313167;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client3313167.component.MySendMessage;
import cn.ralrotra.client3313167.component.XListView;
import cn.ralrotra.client3313167.view.WeShopFriendDynamicView;
import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;
import cn.ralrotra.client3313167.view.WeShopMessageLastListView;
import cn.ralrotra.client3313167.view.WeShopPersonalCenterView;
import server.StubServer;
import unnamed.ActionItem;
import unnamed.ActionNavigator;
import unnamed.AppConfig;
import unnamed.ChatMessage;
import unnamed.HomeData;
import unnamed.LastContact;

@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    /**
     * The route whose handler the personal-centre test swaps for an error reply; it restores the
     * old handler in finally so later requests get normal data.
     */
    private static final String HOME = "/weshop/user/WsHomePage.json";

    private static Activity host() throws Exception {
        Host.server();
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the item from a plain screen as the home grid does, and starts what it asks for. */
    private static BaseActivity open(int type, String param, String user) throws Exception {
        Activity host = host();
        // A null user stores an empty login string, which the screens treat as logged out.
        AppConfig.loginString = user == null ? "" : Host.server().openSession(user);
        ActionItem item = new ActionItem();
        item.actionType = type;
        item.actionParam = param;
        ActionNavigator.navigate(host, item, null);
        // Waits with peek because navigation can start the activity only after a background load
        // completes.
        Host.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return start(shadowOf(host).getNextStartedActivity());
    }

    private static BaseActivity start(Intent intent) {
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    private static String dialogMessage() {
        return ShadowAlertDialog.getLatestAlertDialog() == null ? "" : String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    /**
     * Sends one event at x=100 and the given y, stamped with the current uptime.
     */
    private static void touch(View view, int action, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100, y, 0));
    }

    /**
     * Each poll first runs 200 ms of main-looper time, so conditions that depend on postDelayed
     * work can become true while waiting.
     */
    private static void waitDelayed(java.util.function.BooleanSupplier condition) throws InterruptedException {
        Host.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    @Test
    public void personalCenterTabsPullAndHeaderReload() throws Exception {
        BaseActivity page = open(200009, "&hpUid=2", "reader1");
        WeShopPersonalCenterView pc = (WeShopPersonalCenterView) page.mainLayout.getChildAt(0);
        ImageView picture = WeShopPersonalCenterView.getPictureView(pc);
        // The cover bitmap must end up exactly as wide as the screen.
        Host.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() == page.screenWidth);
        assertEquals("bob", page.titleView.getText().toString());
        XListView list = WeShopPersonalCenterView.getListView(pc);
        // The first page holds 20 items; loadMore brings it to 24 and sets lastPage, with one
        // extra adapter row beyond the items.
        assertEquals(20, WeShopPersonalCenterView.getListItems(pc).size());
        list.loadMore();
        Host.waitFor(() -> list.lastPage);
        assertEquals(24, WeShopPersonalCenterView.getListItems(pc).size());
        assertEquals(24, list.getAdapter().getCount() - 1);

        // Per tab, the item count after the first page and after one loadMore: photos 30 then 36,
        // likes 20 then 22, following 20 then 21. shown picks the matching list by index.
        int[] tabs = {R.id.pc_tab_photos, R.id.pc_tab_likes, R.id.pc_tab_following};
        int[] firstPages = {30, 20, 20};
        int[] allItems = {36, 22, 21};
        for (int i = 0; i < tabs.length; i++) {
            pc.findViewById(tabs[i]).performClick();
            int tab = i;
            // Also waits for the loading dialog to close before loadMore is called on the new tab.
            Host.waitFor(() -> !list.lastPage && shown(pc, tab) == firstPages[tab] && !WeShopPersonalCenterView.getLoadingDialog(pc).isShowing());
            list.loadMore();
            Host.waitFor(() -> list.lastPage && shown(pc, tab) == allItems[tab]);
        }

        View header = WeShopPersonalCenterView.getHeaderLayout(pc);
        // Dragging 200 px from just inside the list must lower the header by 100, half the
        // distance, and show the cover. Release animates the margin back to rest and hides the
        // cover.
        int rest = ((LinearLayout.LayoutParams) header.getLayoutParams()).topMargin;
        float top = pc.findViewById(R.id.pc_list).getTop() + 10;
        touch(pc, MotionEvent.ACTION_DOWN, top);
        touch(pc, MotionEvent.ACTION_MOVE, top + 200);
        assertEquals(rest + 100, ((LinearLayout.LayoutParams) header.getLayoutParams()).topMargin);
        assertEquals(View.VISIBLE, WeShopPersonalCenterView.getCoverView(pc).getVisibility());
        touch(pc, MotionEvent.ACTION_UP, top + 200);
        Host.waitFor(() -> ((LinearLayout.LayoutParams) header.getLayoutParams()).topMargin == rest);
        assertEquals(View.GONE, WeShopPersonalCenterView.getCoverView(pc).getVisibility());

        TextView fans = WeShopPersonalCenterView.getNameText(pc);
        // substring(5) drops the five-character "Fans " prefix; for example, "Fans 7" gives 7, so
        // "Fans 8" is expected once following succeeds.
        String before = fans.getText().toString();
        assertEquals("Follow TA", WeShopPersonalCenterView.getFollowText(pc).getText().toString());
        // Chats from the centre, sends one message and hands the chat's result code back. The page
        // must then show Following and one more fan.
        pc.findViewById(R.id.pc_chat).performClick();
        Intent chatIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        BaseActivity chat = start(chatIntent);
        send(chat, "Hi bob");
        chat.finish();
        shadowOf(page).receiveResult(chatIntent, shadowOf(chat).getResultCode(), null);
        Host.waitFor(() -> WeShopPersonalCenterView.getFollowText(pc).getText().toString().equals("Following"));
        assertEquals("Fans " + (Integer.parseInt(before.substring(5)) + 1), fans.getText().toString());

        // routes.put returns the previous handler, kept so it can be restored. While every request
        // fails, each tab must still close its loading dialog.
        StubServer.Route home = Host.server().routes.put(HOME, request -> StubServer.reply(false, "Busy, try again."));
        try {
            for (int tab : new int[] {R.id.pc_tab_posts, R.id.pc_tab_photos, R.id.pc_tab_likes, R.id.pc_tab_following}) {
                pc.findViewById(tab).performClick();
                Host.waitFor(() -> !WeShopPersonalCenterView.getLoadingDialog(pc).isShowing());
            }
        } finally {
            Host.server().routes.put(HOME, home);
        }
    }

    /**
     * Tab index 0 reads the kid2 list, 1 reads the kid3 list, and anything else reads the feed
     * list.
     */
    private static int shown(WeShopPersonalCenterView pc, int tab) {
        if (tab == 0) {
            return WeShopPersonalCenterView.getKid2List(pc).size();
        }
        return tab == 1 ? WeShopPersonalCenterView.getKid3List(pc).size() : WeShopPersonalCenterView.getFeedList(pc).size();
    }

    /**
     * Waits until history has loaded at least one page, types the text, clicks the bar's child at
     * index 1 and waits for exactly one more message.
     */
    private static WeShopMessageHistroyListView send(BaseActivity chat, String text) throws Exception {
        WeShopMessageHistroyListView view = (WeShopMessageHistroyListView) chat.mainLayout.getChildAt(0);
        Host.waitFor(() -> !WeShopMessageHistroyListView.isLoading(view) && WeShopMessageHistroyListView.getPageCount(view) > 0);
        MySendMessage bar = WeShopMessageHistroyListView.getInputBar(view);
        MySendMessage.getEditText(bar).setText(text);
        int count = WeShopMessageHistroyListView.getMessages(view).size();
        bar.getChildAt(1).performClick();
        Host.waitFor(() -> WeShopMessageHistroyListView.getMessages(view).size() == count + 1);
        return view;
    }

    @Test
    public void chatPagesSendProductAndAvatar() throws Exception {
        BaseActivity chat = open(332, "&ToUID=2", "alice");
        WeShopMessageHistroyListView view = (WeShopMessageHistroyListView) chat.mainLayout.getChildAt(0);
        ListView list = WeShopMessageHistroyListView.getListView(view);
        Host.waitFor(() -> view.historyAdapter != null);
        // Selects the top row and idles the looper so row 0 can be built; the first message must
        // be "Message 1" out of 14.
        list.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.getAdapter().getView(0, null, list) != null);
        Host.waitFor(() -> ((ChatMessage) WeShopMessageHistroyListView.getMessages(view).get(0)).content.equals("Message 1"));
        int total = WeShopMessageHistroyListView.getMessages(view).size();
        assertEquals(14, total);

        send(chat, "See you soon");
        // After sending, the last visible position must equal the old total, so the new message at
        // index 14 is scrolled into view and the input is cleared.
        Host.waitFor(() -> list.getLastVisiblePosition() == total);
        assertEquals("See you soon", ((ChatMessage) list.getItemAtPosition(total)).content);
        assertEquals("", MySendMessage.getEditText(WeShopMessageHistroyListView.getInputBar(view)).getText().toString());

        // Keeps the last message with productId 7; clicking its product area opens the overlay
        // with that product's name and price.
        int product = -1;
        for (int i = 0; i < total; i++) {
            product = ((ChatMessage) list.getItemAtPosition(i)).productId == 7 ? i : product;
        }
        View row = list.getAdapter().getView(product, null, list);
        row.findViewById(R.id.message_product).performClick();
        assertEquals(View.VISIBLE, WeShopMessageHistroyListView.getOverlayLayout(view).getVisibility());
        assertEquals("Red scarf", WeShopMessageHistroyListView.getOverlayName(view).getText().toString());
        assertEquals("12.50", WeShopMessageHistroyListView.getOverlayPrice(view).getText().toString());

        // An avatar click starts a screen whose HomePage extra holds user 2's data.
        row.findViewById(R.id.message_avatar).performClick();
        Host.waitFor(() -> shadowOf(chat).peekNextStartedActivity() != null);
        HomeData home = (HomeData) shadowOf(chat).getNextStartedActivity().getSerializableExtra("HomePage");
        assertEquals(2, home.userInfo.user.id);
    }

    @Test
    public void emptyMessageAndUnknownUserAreRefused() throws Exception {
        BaseActivity chat = open(332, "&ToUID=3", "writer1");
        WeShopMessageHistroyListView view = (WeShopMessageHistroyListView) chat.mainLayout.getChildAt(0);
        Host.waitFor(() -> WeShopMessageHistroyListView.getPageCount(view) > 0);
        // Sending with an empty input must show a dialog and add no message.
        WeShopMessageHistroyListView.getInputBar(view).getChildAt(1).performClick();
        Host.waitFor(() -> dialogMessage().equals("Please write a message."));
        assertEquals(0, WeShopMessageHistroyListView.getMessages(view).size());

        // Navigating to a user the server does not know shows its message and starts nothing.
        Activity host = host();
        ActionItem item = new ActionItem();
        item.actionType = 200009;
        item.actionParam = "&hpUid=999";
        ActionNavigator.navigate(host, item, null);
        Host.waitFor(() -> dialogMessage().equals("No such user."));
        assertEquals(null, shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void recentContactsLoadMoreOpenAndReload() throws Exception {
        BaseActivity page = open(250, "", "alice");
        WeShopMessageLastListView view = (WeShopMessageLastListView) page.mainLayout.getChildAt(0);
        ListView list = WeShopMessageLastListView.getListView(view);
        Host.waitFor(() -> WeShopMessageLastListView.getAdapter(view) != null);
        assertEquals(20, WeShopMessageLastListView.getContacts(view).size());
        // Selecting row 19, the last of the first 20, loads the next page, bringing the list to 23
        // contacts.
        list.setSelection(19);
        Host.waitFor(() -> WeShopMessageLastListView.getContacts(view).size() == 23);
        int unread = 0;
        LastContact target = null;
        // Sums unread counts over all contacts and keeps the last one with unread messages; the
        // sum must match MyApplication.unreadCount.
        for (Object contact : WeShopMessageLastListView.getContacts(view)) {
            unread += ((LastContact) contact).unreadCount;
            target = ((LastContact) contact).unreadCount > 0 ? (LastContact) contact : target;
        }
        assertEquals(unread, MyApplication.unreadCount);

        int position = WeShopMessageLastListView.getContacts(view).indexOf(target);
        list.getAdapter().getView(position, null, list).performClick();
        Intent chatIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals("&ToUID=" + target.id, ((ActionItem) chatIntent.getSerializableExtra("ActionItem")).actionParam);
        BaseActivity chat = start(chatIntent);
        send(chat, "Thanks for writing");
        // A back key press and release finishes the chat; its result is then handed to the list by
        // hand.
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        chat.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(chat.isFinishing());
        shadowOf(page).receiveResult(chatIntent, shadowOf(chat).getResultCode(), null);
        LastContact opened = target;
        // The reload returns to a first page of 20 with the opened contact on top. That contact
        // shows the sent message and zero unread, and the global count falls by its former unread
        // count.
        Host.waitFor(() -> WeShopMessageLastListView.getContacts(view).size() == 20);
        LastContact top = (LastContact) WeShopMessageLastListView.getContacts(view).get(0);
        assertEquals(opened.id, top.id);
        assertEquals("Thanks for writing", top.lastMessage);
        assertEquals(0, top.unreadCount);
        assertEquals(unread - opened.unreadCount, MyApplication.unreadCount);
    }

    @Test
    public void friendDynamicsLoadMoreAndPullToRefresh() throws Exception {
        BaseActivity page = open(330, "", "alice");
        WeShopFriendDynamicView view = (WeShopFriendDynamicView) page.mainLayout.getChildAt(0);
        XListView list = WeShopFriendDynamicView.getListView(view);
        // The first page is already there when setup returns, so no wait is needed before reading
        // it.
        assertEquals(20, WeShopFriendDynamicView.getItems(view).size());
        list.loadMore();
        // loadMore finishes through delayed main-looper work, hence waitDelayed; the list then
        // holds 26 items and is on its last page.
        waitDelayed(() -> WeShopFriendDynamicView.getItems(view).size() == 26);
        assertTrue(list.lastPage);

        Host.waitFor(() -> list.getChildCount() > 0);
        list.setSelection(0);
        Host.waitFor(() -> list.getFirstVisiblePosition() == 0);
        // A 150 px pull from the top of the list shows fd_refresh. Once the delayed refresh ends
        // the indicator is gone, the list is back to 20 items and lastPage is cleared.
        float top = list.getTop() + 10;
        touch(view, MotionEvent.ACTION_DOWN, top);
        touch(view, MotionEvent.ACTION_MOVE, top + 150);
        touch(view, MotionEvent.ACTION_UP, top + 150);
        assertEquals(View.VISIBLE, view.findViewById(R.id.fd_refresh).getVisibility());
        waitDelayed(() -> view.findViewById(R.id.fd_refresh).getVisibility() == View.GONE);
        assertEquals(20, WeShopFriendDynamicView.getItems(view).size());
        assertTrue(!list.lastPage);
    }

    @Test
    public void ownInfoOrdersMoreOptionsAndLogout() throws Exception {
        BaseActivity page = open(331, "", "infouser");
        assertEquals("infouser", ((TextView) page.findViewById(R.id.ui_name)).getText().toString());
        int[] name = new int[2];
        page.findViewById(R.id.ui_name).getLocationInWindow(name);
        View window = page.getWindow().getDecorView();
        LinearLayout.LayoutParams header = (LinearLayout.LayoutParams) page.findViewById(R.id.ui_header).getLayoutParams();
        // Dragging 120 px down from the name must set the header's top margin to 60, half the
        // distance; release animates it back to 0.
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, name[0] + 5, name[1] + 5, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, name[0] + 5, name[1] + 125, 0));
        assertEquals(60, header.topMargin);
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, name[0] + 5, name[1] + 125, 0));
        Host.waitFor(() -> header.topMargin == 0);
        // filter4 starts the orders screen for a result, with a param that has no leading "&".
        page.findViewById(R.id.ui_filter4).performClick();
        Host.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
        ActionItem orders = (ActionItem) shadowOf(page).getNextStartedActivityForResult().intent.getSerializableExtra("ActionItem");
        assertEquals(232, orders.actionType);
        assertEquals("FilterType=4", orders.actionParam);

        page.findViewById(R.id.ui_action).performClick();
        assertEquals(241, ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).actionType);

        // Options opens OptionListActivity for a result, flagged as coming from user info and
        // carrying HideAccount.
        page.findViewById(R.id.ui_options).performClick();
        Intent options = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(OptionListActivity.class.getName(), options.getComponent().getClassName());
        assertTrue(options.getBooleanExtra("isFromUserInfo", false));
        assertTrue(options.hasExtra("HideAccount"));

        // After clearing the started intents and logging out, filter8 must show a login dialog and
        // start nothing.
        shadowOf(page).clearNextStartedActivities();
        AppConfig.loginString = "";
        page.findViewById(R.id.ui_filter8).performClick();
        Host.waitFor(() -> dialogMessage().equals("Please log in."));
        assertEquals(null, shadowOf(page).getNextStartedActivity());

        // This result from the options screen, carrying isFromUserInfo, must finish the info page.
        shadowOf(page).receiveResult(options, 10099, new Intent().putExtra("isFromUserInfo", true));
        assertTrue(page.isFinishing());
    }
}

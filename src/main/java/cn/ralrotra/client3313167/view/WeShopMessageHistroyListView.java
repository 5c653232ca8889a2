/*
 * Sets up a one-to-one chat, whose init inflates the layout, reads the other user's id from the
 * item's parameter, wires the scroll, send and overlay listeners, takes over the activity's key
 * and done listeners and starts HistoryLoader on its own thread. refreshNext reads the page stored
 * through setHistoryResult, adds its products and posts HistoryRefreshRunnable to the handler for
 * the UI update. Paging state (page, pageCount, loading) and the last-time strings live here and
 * change only through static accessors, and increasePage both moves to the next page and marks a
 * load as running.
 */
package cn.ralrotra.client3313167.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.component.MySendMessage;
import unnamed.ActionItem;
import unnamed.ActionNavigator;
import unnamed.ChatInfo;
import unnamed.EmptyClickListener;
import unnamed.HistoryAdapter;
import unnamed.HistoryDismissListener;
import unnamed.HistoryLoader;
import unnamed.HistoryRefreshRunnable;
import unnamed.HistoryResult;
import unnamed.MessageActivityResultListener;
import unnamed.MessageSendListener;
import unnamed.MessageListScrollListener;
import unnamed.ResultFinishListener;

/**
 * A chat with one user: the conversation, older pages on top, and the input bar. A message's
 * product opens in an overlay. Leaving tells the contact list to reload.
 */
public final class WeShopMessageHistroyListView extends FrameLayout {
    public HistoryAdapter historyAdapter;
    private BaseActivity activity;
    private Handler handler = new Handler();
    private ChatInfo chatInfo;
    private HistoryResult historyResult;
    private ArrayList messages = new ArrayList();
    /**
     * Copy-on-write because refreshNext adds from the loader's thread while the UI thread may
     * read; iterators see a snapshot and do not throw on concurrent adds.
     */
    private List products = new CopyOnWriteArrayList();
    private ListView listView;
    private MySendMessage inputBar;
    private View overlayLayout;
    /**
     * Starts at 1, so the first load asks for page 1 and increasePage moves to 2.
     */
    private int page = 1;
    private int pageCount;
    private int recordCount;
    /**
     * Set by increasePage and stays true until setLoading(false) is called.
     */
    private boolean loading;
    private HistoryLoader loader;
    /**
     * Locale.US keeps digits and formatting the same whatever the device's locale.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private String lastTime;
    private String lastMessageTime;

    public WeShopMessageHistroyListView(Context context) {
        // Only calls the superclass; init must run before the accessors return views, chat data or
        // the loader.
        super(context);
    }

    /**
     * Opens a chat with the user for a result, so that the opener hears when it closes.
     */
    public static void openChat(BaseActivity activity, long userId, String name) {
        ActionItem item = new ActionItem();
        item.actionType = 332;
        item.title = name;
        // init later takes everything after the first '=' as the id: for userId 42 the parameter
        // is "&ToUID=42" and the id read back is "42".
        item.actionParam = "&ToUID=" + userId;
        ActionNavigator.open(activity, item, "", 1, null, null, null);
    }

    public void init(BaseActivity activity, ActionItem item) {
        this.activity = activity;
        inflate(activity, R.layout.message_history, this);
        // If the parameter holds no '=', indexOf gives -1 and the whole string becomes the id.
        chatInfo = new ChatInfo(item.actionParam.substring(item.actionParam.indexOf('=') + 1));
        listView = (ListView) findViewById(R.id.hl_list);
        inputBar = (MySendMessage) findViewById(R.id.hl_input);
        overlayLayout = findViewById(R.id.hl_overlay);
        overlayLayout.setOnClickListener(new EmptyClickListener(this));
        listView.setOnScrollListener(new MessageListScrollListener(this));
        inputBar.setSendListener(new MessageSendListener(this));
        // These replace the activity's previous listeners, so key and done events go to this chat
        // while it is shown.
        activity.keyListener = new MessageActivityResultListener(this);
        activity.doneListener = new ResultFinishListener(this);
        loader = new HistoryLoader(this);
        // Started last, after all views and listeners exist, so everything the loader can reach
        // through the accessors is already set.
        new Thread(loader).start();
    }

    /**
     * Runs on the loader's thread: the page's products join the known ones, and the list is
     * updated on the UI thread.
     */
    public static void refreshNext(WeShopMessageHistroyListView v) {
        // historyResult must be set before this call; its products are appended to those of
        // earlier pages, not put in their place.
        v.products.addAll(v.historyResult.products);
        // Posting moves the list update onto the handler's thread, since views must not be changed
        // from the loader's thread.
        v.handler.post(new HistoryRefreshRunnable(v));
    }

    public static void showError(WeShopMessageHistroyListView v, Context context, String message) {
        new AlertDialog.Builder(context).setTitle(R.string.comm_msg_title).setMessage(message)
                .setPositiveButton(R.string.alert_dialog_ok, new HistoryDismissListener(v)).show();
    }

    public static BaseActivity getActivity(WeShopMessageHistroyListView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopMessageHistroyListView v) {
        return v.handler;
    }

    public static ChatInfo getChatInfo(WeShopMessageHistroyListView v) {
        return v.chatInfo;
    }

    public static HistoryResult getHistoryResult(WeShopMessageHistroyListView v) {
        return v.historyResult;
    }

    public static void setHistoryResult(WeShopMessageHistroyListView v, HistoryResult result) {
        v.historyResult = result;
    }

    public static ArrayList getMessages(WeShopMessageHistroyListView v) {
        return v.messages;
    }

    public static List getProducts(WeShopMessageHistroyListView v) {
        return v.products;
    }

    public static ListView getListView(WeShopMessageHistroyListView v) {
        return v.listView;
    }

    public static MySendMessage getInputBar(WeShopMessageHistroyListView v) {
        return v.inputBar;
    }

    public static int getPage(WeShopMessageHistroyListView v) {
        return v.page;
    }

    public static void increasePage(WeShopMessageHistroyListView v) {
        // The flag is set before the page changes, so a check of isLoading made after this call
        // sees a load as running.
        v.loading = true;
        v.page++;
    }

    public static int getPageCount(WeShopMessageHistroyListView v) {
        return v.pageCount;
    }

    public static void setPageCount(WeShopMessageHistroyListView v, int count) {
        v.pageCount = count;
    }

    public static void setRecordCount(WeShopMessageHistroyListView v, int count) {
        v.recordCount = count;
    }

    public static boolean isLoading(WeShopMessageHistroyListView v) {
        return v.loading;
    }

    public static void setLoading(WeShopMessageHistroyListView v, boolean value) {
        v.loading = value;
    }

    public static HistoryLoader getLoader(WeShopMessageHistroyListView v) {
        return v.loader;
    }

    public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView v) {
        return v.dateFormat;
    }

    public static String getLastTime(WeShopMessageHistroyListView v) {
        return v.lastTime;
    }

    public static void setLastTime(WeShopMessageHistroyListView v, String time) {
        v.lastTime = time;
    }

    public static String getLastMessageTime(WeShopMessageHistroyListView v) {
        return v.lastMessageTime;
    }

    public static void setLastMessageTime(WeShopMessageHistroyListView v, String time) {
        v.lastMessageTime = time;
    }

    public static View getOverlayLayout(WeShopMessageHistroyListView v) {
        return v.overlayLayout;
    }

    public static ImageView getOverlayImage(WeShopMessageHistroyListView v) {
        return (ImageView) v.findViewById(R.id.hl_overlay_image);
    }

    public static TextView getOverlayName(WeShopMessageHistroyListView v) {
        return (TextView) v.findViewById(R.id.hl_overlay_name);
    }

    public static TextView getOverlayPrice(WeShopMessageHistroyListView v) {
        return (TextView) v.findViewById(R.id.hl_overlay_price);
    }

    public static View getOverlayArrow(WeShopMessageHistroyListView v) {
        return v.findViewById(R.id.hl_overlay_arrow);
    }

    public static View getOverlayCloseButton(WeShopMessageHistroyListView v) {
        return v.findViewById(R.id.hl_overlay_close);
    }
}

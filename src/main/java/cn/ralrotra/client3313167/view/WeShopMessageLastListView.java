/*
 * Shows a paged list of recent conversations. init inflates the layout, wires the scroll listener
 * and the activity's result callback, and starts LastListLoader on a background thread. The helper
 * classes are handed this view, and because every field is private they reach its state only
 * through the static accessors below. Paging is shared state: increasePage raises the page and
 * sets loading, while refreshNext copies the page count from a stored reply, clears loading and
 * posts the list update to the UI thread.
 */
package cn.ralrotra.client3313167.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.MyApplication;
import cn.ralrotra.client3313167.R;
import unnamed.AdapterConfig;
import unnamed.LastListActivityResultListener;
import unnamed.LastListAdapter;
import unnamed.LastListDismissListener;
import unnamed.LastListLoadMoreListener;
import unnamed.LastListLoader;
import unnamed.LastListRefreshRunnable;
import unnamed.LastResult;

/**
 * The recent contacts, latest conversation first, with their unread counts; scrolling to the end
 * loads more, and the list reloads when a chat opened from it closes.
 */
public final class WeShopMessageLastListView extends LinearLayout {
    private BaseActivity activity;
    /**
     * Created during construction, so it is bound to the Looper of the thread that builds the
     * view; refreshNext uses it to move work from the loader thread back to that thread.
     */
    private Handler handler = new Handler();
    private LastResult lastResult;
    private ArrayList contacts = new ArrayList();
    private LastListAdapter adapter;
    private AdapterConfig adapterConfig;
    private ListView listView;
    private View footerView;
    /**
     * One-based; only increasePage and setPage change it.
     */
    private int page = 1;
    /**
     * Stays 0 until refreshNext copies it from the first reply.
     */
    private int pageCount;
    private boolean loading;
    private LastListLoader loader;
    /**
     * Both formats pin Locale.US so digits and separators do not follow the device locale; the
     * display pattern keeps only month, day, hour and minute.
     */
    private SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private SimpleDateFormat displayFormat = new SimpleDateFormat("MM-dd HH:mm", Locale.US);

    /**
     * Only sets the orientation; init must run before any accessor that reads the list, footer or
     * adapter config.
     */
    public WeShopMessageLastListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void init(BaseActivity activity) {
        this.activity = activity;
        inflate(activity, R.layout.message_last_list, this);
        listView = (ListView) findViewById(R.id.ll_list);
        footerView = findViewById(R.id.ll_footer);
        // AdapterConfig is passed to setOnScrollListener, so it is the list's scroll listener, and
        // it carries the load-more listener built for this view.
        adapterConfig = new AdapterConfig(new LastListLoadMoreListener(this));
        listView.setOnScrollListener(adapterConfig);
        // Replaces any earlier callback, so this view's listener is the one the activity now
        // holds.
        activity.resultCallback = new LastListActivityResultListener(this);
        loader = new LastListLoader(this);
        // Started last, once the list, footer and listeners are set.
        new Thread(loader).start();
    }

    /**
     * Runs on the loader's thread: the paging and the unread count come from the reply, and the
     * list is updated on the UI thread.
     */
    public static void refreshNext(WeShopMessageLastListView v) {
        // Precondition: setLastResult has stored a reply, since lastResult starts null.
        v.pageCount = v.lastResult.paging.pageCount;
        // Written to a static field of MyApplication, so the unread count is application-wide, not
        // kept per view.
        MyApplication.unreadCount = v.lastResult.unreadCount;
        // Cleared before the post, so a scroll to the end can ask for the next page as soon as
        // this reply is in.
        v.loading = false;
        v.handler.post(new LastListRefreshRunnable(v));
    }

    /**
     * Builds and shows a dialog, so call it on the UI thread, for example through getHandler.
     */
    public static void showError(WeShopMessageLastListView v, Context context, String message) {
        new AlertDialog.Builder(context).setTitle(R.string.comm_msg_title).setMessage(message)
                .setPositiveButton(R.string.alert_dialog_ok, new LastListDismissListener(v)).show();
    }

    public static BaseActivity getActivity(WeShopMessageLastListView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopMessageLastListView v) {
        return v.handler;
    }

    public static LastResult getLastResult(WeShopMessageLastListView v) {
        return v.lastResult;
    }

    public static void setLastResult(WeShopMessageLastListView v, LastResult result) {
        v.lastResult = result;
    }

    public static ArrayList getContacts(WeShopMessageLastListView v) {
        return v.contacts;
    }

    public static LastListAdapter getAdapter(WeShopMessageLastListView v) {
        return v.adapter;
    }

    public static void setListAdapter(WeShopMessageLastListView v, LastListAdapter adapter) {
        v.adapter = adapter;
    }

    public static AdapterConfig getAdapterConfig(WeShopMessageLastListView v) {
        return v.adapterConfig;
    }

    public static ListView getListView(WeShopMessageLastListView v) {
        return v.listView;
    }

    public static View getFooterView(WeShopMessageLastListView v) {
        return v.footerView;
    }

    public static int getPage(WeShopMessageLastListView v) {
        return v.page;
    }

    public static void setPage(WeShopMessageLastListView v, int page) {
        v.page = page;
    }

    public static void increasePage(WeShopMessageLastListView v) {
        // Set before the page moves, so a second end-of-list event seen while the fetch is out
        // finds loading true.
        v.loading = true;
        v.page++;
    }

    public static int getPageCount(WeShopMessageLastListView v) {
        return v.pageCount;
    }

    public static boolean isLoading(WeShopMessageLastListView v) {
        return v.loading;
    }

    public static void setLoading(WeShopMessageLastListView v, boolean value) {
        v.loading = value;
    }

    public static LastListLoader getLoader(WeShopMessageLastListView v) {
        return v.loader;
    }

    public static SimpleDateFormat getParseFormat(WeShopMessageLastListView v) {
        return v.parseFormat;
    }

    public static SimpleDateFormat getDisplayFormat(WeShopMessageLastListView v) {
        return v.displayFormat;
    }
}

/*
 * Abstract base for lists that fetch pages on a background thread and keep their rows in items. It
 * registers itself as the activity's reload callback, so onReload resets to page 1, flags the next
 * result as a refresh and runs loadTask on a new thread. Subclasses give the layout and showPage;
 * the paging state is exposed to other classes through the static accessors.
 */
package cn.ralrotra.client3313167.view;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3313167.BaseActivity;
import unnamed.ActionItem;
import unnamed.FeedListLoader;
import unnamed.ReloadCallback;

/**
 * A list of feed items that loads itself page by page from the item's list. Reloading, from the
 * host screen or from a retry, starts again at page 1.
 */
public abstract class FeedListView extends LinearLayout implements ReloadCallback {
    private BaseActivity activity;
    private ActionItem request;
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Final, so the list object stays the same and only its contents change.
     */
    final ArrayList items = new ArrayList();
    private Runnable loadTask = new FeedListLoader(this);
    /**
     * Counts from 1; nextPage adds one and onReload puts it back to 1.
     */
    private int page = 1;
    /**
     * 1 until setPageCount changes it.
     */
    private int pageCount = 1;
    private boolean loading;
    /**
     * True at the start, so the first load counts as a refresh just as one after onReload does.
     */
    private boolean refreshing = true;

    /**
     * Package-private, so only classes in this package can build one; the layout id comes from the
     * subclass.
     */
    FeedListView(BaseActivity activity, ActionItem item, int layout) {
        super(activity);
        this.activity = activity;
        request = item;
        setOrientation(VERTICAL);
        LayoutInflater.from(activity).inflate(layout, this);
        activity.reloadCallback = this;
    }

    public void onReload() {
        // Paging is reset before the thread starts, so the load task sees page 1 and the refresh
        // flag.
        page = 1;
        refreshing = true;
        new Thread(loadTask).start();
    }

    /**
     * Shows the items once a page has arrived.
     */
    public abstract void showPage();

    public static BaseActivity getActivity(FeedListView view) {
        return view.activity;
    }

    public static ActionItem getRequest(FeedListView view) {
        return view.request;
    }

    public static Handler getHandler(FeedListView view) {
        return view.handler;
    }

    public static ArrayList getItems(FeedListView view) {
        return view.items;
    }

    public static Runnable getLoadTask(FeedListView view) {
        return view.loadTask;
    }

    public static int getPage(FeedListView view) {
        return view.page;
    }

    public static void nextPage(FeedListView view) {
        view.page++;
    }

    public static int getPageCount(FeedListView view) {
        return view.pageCount;
    }

    public static int setPageCount(FeedListView view, int pageCount) {
        return view.pageCount = pageCount;
    }

    public static boolean isLoading(FeedListView view) {
        return view.loading;
    }

    public static boolean setLoading(FeedListView view, boolean loading) {
        return view.loading = loading;
    }

    public static boolean isRefreshing(FeedListView view) {
        return view.refreshing;
    }

    public static boolean setRefreshing(FeedListView view, boolean refreshing) {
        return view.refreshing = refreshing;
    }
}

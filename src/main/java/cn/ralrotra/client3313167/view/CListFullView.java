/*
 * Loads a paged list for an action item on a background thread and shows it in a ListView. The
 * constructor starts FullViewLoader at once. showResult, called on that thread, stores the page
 * count and posts FullViewDataUpdater to the main looper. The page, maximum page, last position
 * and the loading and reload flags live here behind static accessors, and reloadPage resets them
 * and starts the loader again.
 */
package cn.ralrotra.client3313167.view;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.AppUtils;
import unnamed.FullViewDataUpdater;
import unnamed.FullViewLoader;
import unnamed.FullViewRefreshListener;
import unnamed.FullViewReloadListener;
import unnamed.FullViewRetryListener;
import unnamed.ListResult;
import unnamed.ScrollLoadListener;
import unnamed.StatusChoiceListener;
import unnamed.StatusResult;

/**
 * A list of full-width rows, feed items or else image posts, with the next page loading below the
 * list when its end shows.
 */
public class CListFullView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem request;
    /**
     * Bound to the main looper, so posts from the loader thread reach the UI thread whichever
     * thread builds the view.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ArrayList feedEntries = new ArrayList();
    private ArrayList feedPosts = new ArrayList();
    private ListView contentView;
    private View loadingView;
    private ListResult result;
    private Runnable loadTask = new FullViewLoader(this);
    /**
     * Starts at page 1; prepareLoad adds one and reloadPage goes back to 1.
     */
    private int currentPage = 1;
    /**
     * Replaced by the result's pageCount each time a page arrives.
     */
    private int maxPage = 1;
    /**
     * Stays -1 until a position is set; reloadPage resets it to -1.
     */
    private int lastPosition = -1;
    private boolean loading;
    /**
     * Starts true, and reloadPage sets it again; isEmptyResult and setLoadPending read and write
     * it.
     */
    private boolean reload = true;
    private boolean requestPending = true;

    public CListFullView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        request = item;
        setOrientation(VERTICAL);
        LayoutInflater.from(activity).inflate(R.layout.clist_full, this);
        contentView = (ListView) findViewById(R.id.clist_full_list);
        loadingView = findViewById(R.id.clist_full_loading);
        contentView.setOnScrollListener(new AdapterConfig(new ScrollLoadListener(this)));
        // Replaces the activity's refresh and reload callbacks, so the last constructed view
        // receives them.
        activity.refreshCallback = new FullViewRefreshListener(this);
        activity.reloadCallback = new FullViewReloadListener(this);
        // The first load starts before the view is attached.
        new Thread(loadTask).start();
    }

    /**
     * Shows a failed status with its actions and a retry that loads the list again.
     */
    public void applyStatus(StatusResult status) {
        // The loading view is hidden before the status dialog appears.
        loadingView.setVisibility(GONE);
        StatusChoiceListener.show(activity, status, new FullViewRetryListener(this));
    }

    public static String getApiName(CListFullView view) {
        return "ContentList";
    }

    public static String getParams(CListFullView view) {
        // listQuery of the request followed directly by its raw actionParam, with no separator
        // added.
        return AppUtils.listQuery(view.request) + view.request.actionParam;
    }

    public static String getSourceId(CListFullView view) {
        return view.request.sourceId;
    }

    public static BaseActivity getContext(CListFullView view) {
        return view.activity;
    }

    public static ListView getContentView(CListFullView view) {
        return view.contentView;
    }

    public static View getLoadingView(CListFullView view) {
        return view.loadingView;
    }

    public static Handler getHandler(CListFullView view) {
        return view.handler;
    }

    public static Runnable getLoadTask(CListFullView view) {
        return view.loadTask;
    }

    public static ArrayList getFeedEntries(CListFullView view) {
        return view.feedEntries;
    }

    public static ArrayList getFeedPosts(CListFullView view) {
        return view.feedPosts;
    }

    public static ListResult getPageData(CListFullView view) {
        return view.result;
    }

    public static ListResult setResult(CListFullView view, ListResult result) {
        return view.result = result;
    }

    public static int getCurrentPage(CListFullView view) {
        return view.currentPage;
    }

    public static int getMaxPage(CListFullView view) {
        return view.maxPage;
    }

    public static void prepareLoad(CListFullView view) {
        // Only adds one; nothing here keeps the page at or below maxPage.
        view.currentPage++;
    }

    public static int getLastPosition(CListFullView view) {
        return view.lastPosition;
    }

    public static int setLastPosition(CListFullView view, int position) {
        return view.lastPosition = position;
    }

    public static boolean isLoading(CListFullView view) {
        return view.loading;
    }

    public static boolean setLoading(CListFullView view, boolean loading) {
        return view.loading = loading;
    }

    public static boolean isEmptyResult(CListFullView view) {
        return view.reload;
    }

    public static boolean setLoadPending(CListFullView view, boolean reload) {
        return view.reload = reload;
    }

    public static boolean setRequestPending(CListFullView view, boolean pending) {
        return view.requestPending = pending;
    }

    /**
     * Called on the loader's thread once a page has arrived.
     */
    public static void showResult(CListFullView view) {
        // maxPage is set before the post, so the posted updater already reads the new value.
        view.maxPage = view.result.pageCount;
        view.handler.post(new FullViewDataUpdater(view));
    }

    public static void refreshAdapter(CListFullView view) {
        // Before the first page no adapter is set, so nothing is refreshed.
        if (view.contentView.getAdapter() != null) {
            ((BaseAdapter) view.contentView.getAdapter()).notifyDataSetChanged();
        }
    }

    public static void reloadPage(CListFullView view) {
        // Touches loadingView, so call it on the UI thread; the counters are reset before a new
        // loader thread starts.
        view.currentPage = 1;
        view.reload = true;
        view.lastPosition = -1;
        view.loadingView.setVisibility(VISIBLE);
        new Thread(view.loadTask).start();
    }
}

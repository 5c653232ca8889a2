/*
 * Builds an XListView from the mlist layout and fills it from fetches run on background threads.
 * startFetch runs a new MListFetchRunnable on a new thread; when a fetch ends, notifyFetchDone
 * posts the adapter update and then the load-done step to the handler. The load-more listener and
 * the activity's refresh callback are built around this view, and the paging state, items, adapter
 * and last result are exposed through the static accessors.
 */
package cn.ralrotra.client3313167.view;

import android.os.Handler;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.component.XListView;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.MListAdapter;
import unnamed.MListAdapterUpdater;
import unnamed.MListFetchRunnable;
import unnamed.MListLoadDoneRunnable;
import unnamed.MListLoadMoreListener;
import unnamed.MListRefreshListener;
import unnamed.MListResult;

/**
 * The list that the item's link names, 20 rows a page: the footer loads the next page, the
 * menu's Refresh the first again.
 */
public class MListView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem request;
    /**
     * One object, also used as the list's scroll listener.
     */
    private AdapterConfig adapterConfig = new AdapterConfig(null);
    /**
     * Posts to the looper of the thread that builds the view.
     */
    private Handler handler = new Handler();
    /**
     * setItems swaps in a new list object; anything holding the old one keeps the old one.
     */
    private List items = new ArrayList();
    /**
     * Null until setAdapter stores one.
     */
    private MListAdapter adapter;
    private XListView listView;
    /**
     * Counts from 1; pageCount and totalCount stay 0 until something sets them.
     */
    private int page = 1;
    private int pageCount;
    private int totalCount;
    private MListResult result;

    public MListView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.request = item;
        inflate(activity, R.layout.mlist, this);
        listView = (XListView) findViewById(R.id.mlist_list);
        listView.setOnScrollListener(adapterConfig);
        listView.setLoadMoreListener(new MListLoadMoreListener(this));
        activity.refreshCallback = new MListRefreshListener(this);
        // The first fetch starts as soon as the view is built, after both listeners are in place.
        startFetch(this);
    }

    public static void startFetch(MListView view) {
        // Every call starts a separate thread with a new runnable, so nothing here stops two
        // fetches running at once.
        new Thread(new MListFetchRunnable(view)).start();
    }

    public static void notifyFetchDone(MListView view) {
        // Both go to the same handler, which runs them in posting order, so the adapter update
        // comes before the done step.
        view.handler.post(new MListAdapterUpdater(view));
        view.handler.post(new MListLoadDoneRunnable(view));
    }

    public static BaseActivity getActivity(MListView view) {
        return view.activity;
    }

    public static ActionItem getRequest(MListView view) {
        return view.request;
    }

    public static AdapterConfig getAdapterConfig(MListView view) {
        return view.adapterConfig;
    }

    public static Handler getHandler(MListView view) {
        return view.handler;
    }

    public static List getItems(MListView view) {
        return view.items;
    }

    public static void setItems(MListView view, List items) {
        view.items = items;
    }

    public static MListAdapter getAdapter(MListView view) {
        return view.adapter;
    }

    public static void setAdapter(MListView view, MListAdapter adapter) {
        view.adapter = adapter;
    }

    public static XListView getListView(MListView view) {
        return view.listView;
    }

    public static int getPage(MListView view) {
        return view.page;
    }

    public static void setPage(MListView view, int page) {
        view.page = page;
    }

    public static int getPageCount(MListView view) {
        return view.pageCount;
    }

    public static void setPageCount(MListView view, int pageCount) {
        view.pageCount = pageCount;
    }

    public static void setTotalCount(MListView view, int totalCount) {
        view.totalCount = totalCount;
    }

    public static MListResult getResult(MListView view) {
        return view.result;
    }

    public static void setResult(MListView view, MListResult result) {
        view.result = result;
    }
}

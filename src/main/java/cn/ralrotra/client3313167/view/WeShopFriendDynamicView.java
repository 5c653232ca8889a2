/*
 * Shows a paged feed in an XListView, built only when setData runs, which must happen before any
 * touch or load. setData inflates the layout, filters and stores the first page, records the
 * paging and marks whether the list is on its last page. Reloads and further pages run on new
 * threads and reach the list, items, adapter and paging through the static accessors, while the
 * handler, created on the constructing thread, carries work back to the UI.
 */
package cn.ralrotra.client3313167.view;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.component.XListView;
import unnamed.FeedItem2;
import unnamed.FeedPage;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicLoadMoreListener;
import unnamed.FriendDynamicReloadTask;
import unnamed.FriendDynamicMoreLoadTask;
import unnamed.FriendDynamicLoadFinishTask;
import unnamed.ScrollState;

/**
 * The posts of the users one follows, newest first. Pulling the list down reloads it; its footer
 * loads the next page.
 */
public final class WeShopFriendDynamicView extends LinearLayout {
    private BaseActivity activity;
    private Handler handler = new Handler();
    private XListView listView;
    private View refreshView;
    /**
     * The adapter is built over this same list, so items added here show up once the adapter is
     * notified.
     */
    private ArrayList items = new ArrayList();
    private FriendDynamicAdapter adapter;
    private ScrollState scrollState = new ScrollState();
    /**
     * pageIndex and pageCount come from the server's paging; the list counts as on its last page
     * when they are equal, such as page 3 of 3.
     */
    private int pageIndex;
    private int pageCount;

    public WeShopFriendDynamicView(Context context) {
        super(context);
        // Only sets orientation; the content is inflated later by setData.
        setOrientation(VERTICAL);
    }

    public void setData(BaseActivity activity, FeedPage page) {
        this.activity = activity;
        inflate(activity, R.layout.friend_dynamic, this);
        listView = (XListView) findViewById(R.id.fd_list);
        refreshView = findViewById(R.id.fd_refresh);
        addItems(this, page.items);
        pageIndex = page.paging.currentPage;
        pageCount = page.paging.pageCount;
        listView.lastPage = pageIndex == pageCount;
        adapter = new FriendDynamicAdapter(this, activity, items);
        listView.setAdapter(adapter);
        listView.setLoadMoreListener(new FriendDynamicLoadMoreListener(this));
        // Called here too, so the refresh indicator is hidden and the footer's load-more state is
        // set for the first page.
        onLoadFinished(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch is tracked before dispatch, so the offset covers the whole gesture by the
        // time the finger lifts.
        scrollState.track(listView, event);
        // Only the release decides: an offset below -100 at ACTION_UP shows the indicator and
        // starts a reload thread, and each such release starts another one.
        if (event.getAction() == MotionEvent.ACTION_UP && scrollState.offset < -100) {
            refreshView.setVisibility(VISIBLE);
            new Thread(new FriendDynamicReloadTask(this)).start();
        }
        return super.dispatchTouchEvent(event);
    }

    public static void loadMore(WeShopFriendDynamicView v) {
        // On the last page nothing is fetched; the finish task is posted so the footer leaves its
        // loading state.
        if (v.listView.lastPage) {
            v.handler.post(new FriendDynamicLoadFinishTask(v));
        } else {
            // The index is raised before the thread starts, so the task sees the page it must
            // fetch, for example 1 becomes 2.
            v.pageIndex++;
            new Thread(new FriendDynamicMoreLoadTask(v)).start();
        }
    }

    /**
     * Text posts without text are left out.
     */
    public static void addItems(WeShopFriendDynamicView v, List feeds) {
        for (Object feed : feeds) {
            // A feed of any other type is kept even when its content is null.
            if (((FeedItem2) feed).type != 4 || ((FeedItem2) feed).detail.content != null) {
                v.items.add(feed);
            }
        }
    }

    public static void onLoadFinished(WeShopFriendDynamicView v) {
        v.refreshView.setVisibility(GONE);
        // Passes true while more pages remain and false on the last page.
        v.listView.stopLoadMore(!v.listView.lastPage);
    }

    public static BaseActivity getActivity(WeShopFriendDynamicView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopFriendDynamicView v) {
        return v.handler;
    }

    public static XListView getListView(WeShopFriendDynamicView v) {
        return v.listView;
    }

    public static ArrayList getItems(WeShopFriendDynamicView v) {
        return v.items;
    }

    public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView v) {
        return v.adapter;
    }

    public static int getPageIndex(WeShopFriendDynamicView v) {
        return v.pageIndex;
    }

    public static void setPageIndex(WeShopFriendDynamicView v, int index) {
        v.pageIndex = index;
    }

    public static int getPageCount(WeShopFriendDynamicView v) {
        return v.pageCount;
    }

    public static void setPageCount(WeShopFriendDynamicView v, int count) {
        v.pageCount = count;
    }
}

/*
 * Shows a user's home page in one XListView whose adapter is swapped by tab; each of the four tabs
 * keeps its own page number, page count, item list and adapter. initView binds tab 0 from HomeData
 * that was already fetched, then starts PersonalCenterDetailTask on a background thread. Tab
 * changes, refreshes and load-more requests go through refreshData or loadMore, which set the
 * current tab's page number and call load. load shows the loading dialog and starts the task at
 * the tab's index on a new thread. Every touch reaches ScrollState before normal dispatch, and
 * moveHeader shifts the header through its top margin.
 */
package cn.ralrotra.client3313167.view;

import android.content.Context;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.component.XListView;
import unnamed.ActionItem;
import unnamed.FeedUser;
import unnamed.HomeData;
import unnamed.HomeUserInfo;
import unnamed.LoadingDialog;
import unnamed.PersonalCenterActivityResultListener;
import unnamed.PersonalCenterChatClickListener;
import unnamed.PersonalCenterDetailTask;
import unnamed.PersonalCenterKid2Adapter;
import unnamed.PersonalCenterKid2Task;
import unnamed.PersonalCenterKid3Task;
import unnamed.PersonalCenterKid4Task;
import unnamed.PersonalCenterListAdapter;
import unnamed.PersonalCenterListTask;
import unnamed.PersonalCenterLoadMoreListener;
import unnamed.PersonalCenterRefreshTask;
import unnamed.PersonalCenterTabClickListener;
import unnamed.PersonalCenterTouchListener;
import unnamed.ScrollState;

/**
 * A user's home page: a header with the user's picture and fans, and four tabs (posts, photos,
 * likes, following) that share one paged list. Pulling the list down past the cover reloads the
 * tab; the header springs back.
 */
public final class WeShopPersonalCenterView extends LinearLayout {
    private BaseActivity activity;
    private Handler handler = new Handler();
    private LoadingDialog loadingDialog;
    private HomeUserInfo userInfo;
    private XListView listView;
    private View emptyView;
    private View headerLayout;
    private View coverView;
    private ImageView pictureView;
    private TextView followText;
    private TextView nameText;
    /**
     * Indexes 0..3 follow the order of tabIds in initView, the adapters in selectTab and the tasks
     * in load.
     */
    private TextView[] tabs = new TextView[4];
    /**
     * Fades from 0.2 to full alpha; initView sets the duration to 800 ms.
     */
    private Animation hintAnimation = new AlphaAnimation(0.2F, 1.0F);
    /**
     * Fed every touch by dispatchTouchEvent.
     */
    private ScrollState scrollState = new ScrollState();
    /**
     * refreshData sets it to true; otherwise only its accessors change it.
     */
    private boolean firstPage;
    private boolean reloadPending;
    private int tab;
    /**
     * Tab 0 paging, seeded from HomeData in initView.
     */
    private int listPageNo, listPageCount;
    /**
     * The same list object HomeData carried, also handed to listAdapter.
     */
    private ArrayList listItems;
    private PersonalCenterListAdapter listAdapter;
    private int kid2PageNo, kid2PageCount;
    /**
     * Only this tab list starts non-null; kid3List and feedList stay null until their setters run.
     */
    private ArrayList kid2List = new ArrayList();
    /**
     * Adapters for tabs 1 to 3 stay null until set, and selectTab then keeps the adapter already
     * shown.
     */
    private PersonalCenterKid2Adapter kid2Adapter;
    private int kid3PageNo, kid3PageCount;
    private ArrayList kid3List;
    private PersonalCenterListAdapter kid3Adapter;
    private int kid4PageNo, kid4PageCount;
    private ArrayList feedList;
    private PersonalCenterListAdapter feedAdapter;

    /**
     * Only sets the orientation; initView must follow before anything else is used.
     */
    public WeShopPersonalCenterView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public void initView(BaseActivity activity, ActionItem item, HomeData home) {
        this.activity = activity;
        inflate(activity, R.layout.personal_center, this);
        headerLayout = findViewById(R.id.pc_header);
        pictureView = (ImageView) findViewById(R.id.pc_picture);
        coverView = findViewById(R.id.pc_cover);
        followText = (TextView) findViewById(R.id.pc_follow);
        nameText = (TextView) findViewById(R.id.pc_fans);
        listView = (XListView) findViewById(R.id.pc_list);
        emptyView = findViewById(R.id.pc_empty);
        // This order fixes which tab index each label gets.
        int[] tabIds = {R.id.pc_tab_posts, R.id.pc_tab_photos, R.id.pc_tab_likes, R.id.pc_tab_following};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i] = (TextView) findViewById(tabIds[i]);
            tabs[i].setOnClickListener(new PersonalCenterTabClickListener(this, i));
        }
        // Tab 0 starts selected, matching the default value 0 of tab.
        tabs[0].setSelected(true);
        findViewById(R.id.pc_chat).setOnClickListener(new PersonalCenterChatClickListener(this));
        loadingDialog = LoadingDialog.create(activity);
        hintAnimation.setDuration(800);
        listView.setOnTouchListener(new PersonalCenterTouchListener(this));
        listView.setLoadMoreListener(new PersonalCenterLoadMoreListener(this));
        // Replaces the activity's callback, so this view's listener is the one registered.
        activity.resultCallback = new PersonalCenterActivityResultListener(this);

        userInfo = home.userInfo;
        // The screen header takes the user's name.
        activity.setHeader(userInfo.user.name, null);
        listItems = home.listItems;
        listPageNo = home.paging.currentPage;
        listPageCount = home.paging.pageCount;
        // Example: page 1 of 1 sets lastPage, so loadMore stops at once; page 1 of 3 leaves it
        // false.
        listView.lastPage = listPageNo == listPageCount;
        listAdapter = new PersonalCenterListAdapter(this, activity, listItems);
        listView.setAdapter(listAdapter);
        // countItems counts only the loaded items, so with 20 items on page 1 of 3 the tab shows
        // its label followed by 20.
        setListTotal(this, countItems(this, listItems));
        // Runs after lastPage is set, because it reads lastPage for the footer.
        bindHomeData(this, home);
        emptyView.setVisibility(listItems.isEmpty() ? VISIBLE : GONE);
        // Started last, once the first tab is fully bound.
        new Thread(new PersonalCenterDetailTask(this)).start();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Tracked before super so ScrollState sees every event, even those a child consumes;
        // super's return value is passed on, so dispatch itself is unchanged.
        scrollState.track(listView, event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * The tab's list shows again at once, and its first page is fetched anew.
     */
    public static void selectTab(WeShopPersonalCenterView v, int index) {
        v.tab = index;
        for (int i = 0; i < v.tabs.length; i++) {
            // Exactly one tab ends up selected.
            v.tabs[i].setSelected(i == index);
        }
        BaseAdapter[] adapters = {v.listAdapter, v.kid2Adapter, v.kid3Adapter, v.feedAdapter};
        // A null adapter means that tab has none yet, and the list keeps its current adapter.
        if (adapters[index] != null) {
            v.listView.setAdapter(adapters[index]);
        }
        refreshData(v);
    }

    public static void refreshData(WeShopPersonalCenterView v) {
        // Set on every refresh; loadMore leaves it as it is.
        v.firstPage = true;
        if (v.tab == 0) {
            v.listPageNo = 1;
        } else if (v.tab == 1) {
            v.kid2PageNo = 1;
        } else if (v.tab == 2) {
            v.kid3PageNo = 1;
        } else {
            // Any tab value above 2 falls through to the following tab's page.
            v.kid4PageNo = 1;
        }
        load(v);
    }

    public static void loadMore(WeShopPersonalCenterView v) {
        // On the last page no request is sent, and the list's load-more is stopped with false.
        if (v.listView.lastPage) {
            v.listView.stopLoadMore(false);
            return;
        }
        if (v.tab == 0) {
            // The number is raised before load, so it already holds the new page when the task
            // starts; for example, listPageNo 2 becomes 3.
            v.listPageNo++;
        } else if (v.tab == 1) {
            v.kid2PageNo++;
        } else if (v.tab == 2) {
            v.kid3PageNo++;
        } else {
            v.kid4PageNo++;
        }
        load(v);
    }

    private static void load(WeShopPersonalCenterView v) {
        // Shows a dialog, so load must be called on the UI thread.
        v.loadingDialog.show();
        // All four tasks are built on each call, but only the one at the current tab index is
        // started, on a new thread for every call.
        Runnable[] tasks = {new PersonalCenterListTask(v), new PersonalCenterKid2Task(v), new PersonalCenterKid3Task(v), new PersonalCenterKid4Task(v)};
        new Thread(tasks[v.tab]).start();
    }

    /**
     * Every page carries the user's header; the footer shows whether more pages follow.
     */
    public static void bindHomeData(WeShopPersonalCenterView v, HomeData home) {
        v.userInfo = home.userInfo;
        // The + "TA" binds only to the else branch: a followed user shows strMyLbl alone, and any
        // other user shows strFollowLbl followed by TA.
        v.followText.setText(v.userInfo.following ? v.getResources().getString(R.string.strMyLbl) : v.getResources().getString(R.string.strFollowLbl) + "TA");
        // The fans label, a space, then followerCount.
        v.nameText.setText(v.getResources().getString(R.string.strFansLbl) + " " + v.userInfo.followerCount);
        // Reads lastPage, so callers must update it before calling; initView does so just before.
        v.listView.stopLoadMore(!v.listView.lastPage);
    }

    public static void expandHeader(WeShopPersonalCenterView v) {
        // The cover is hidden at once, and the refresh task is posted so it runs after the current
        // event is handled.
        v.coverView.setVisibility(GONE);
        v.handler.post(new PersonalCenterRefreshTask(v));
    }

    public static void moveHeader(WeShopPersonalCenterView v, int distance) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) v.headerLayout.getLayoutParams();
        // The shift is cumulative: from margin 0, moves of +30 then -30 end back at 0, and
        // positive values move the header down. The cast needs the header's parent to be a
        // LinearLayout.
        params.topMargin += distance;
        v.headerLayout.setLayoutParams(params);
    }

    public static int countItems(WeShopPersonalCenterView v, List items) {
        return items.size();
    }

    public static void setListTotal(WeShopPersonalCenterView v, int total) {
        // The label, a space, then the count.
        v.tabs[0].setText(v.getResources().getString(R.string.pc_tab_posts) + " " + total);
    }

    public static void setKid2Total(WeShopPersonalCenterView v, int total) {
        v.tabs[1].setText(v.getResources().getString(R.string.pc_tab_photos) + " " + total);
    }

    /**
     * Static and taking a parameter, so it overloads View.getContext rather than overriding it; it
     * returns the activity.
     */
    public static Context getContext(WeShopPersonalCenterView v) {
        return v.activity;
    }

    public static BaseActivity getActivity(WeShopPersonalCenterView v) {
        return v.activity;
    }

    public static Handler getHandler(WeShopPersonalCenterView v) {
        return v.handler;
    }

    public static LoadingDialog getLoadingDialog(WeShopPersonalCenterView v) {
        return v.loadingDialog;
    }

    /**
     * Precondition: userInfo is set, which initView does.
     */
    public static FeedUser getUser(WeShopPersonalCenterView v) {
        return v.userInfo.user;
    }

    public static HomeUserInfo getUserInfo(WeShopPersonalCenterView v) {
        return v.userInfo;
    }

    /**
     * Only stores userInfo; the header texts change only when bindHomeData runs.
     */
    public static void setHeaderText(WeShopPersonalCenterView v, HomeUserInfo userInfo) {
        v.userInfo = userInfo;
    }

    public static XListView getListView(WeShopPersonalCenterView v) {
        return v.listView;
    }

    public static View getEmptyView(WeShopPersonalCenterView v) {
        return v.emptyView;
    }

    public static View getHeaderLayout(WeShopPersonalCenterView v) {
        return v.headerLayout;
    }

    public static View getCoverView(WeShopPersonalCenterView v) {
        return v.coverView;
    }

    public static ImageView getPictureView(WeShopPersonalCenterView v) {
        return v.pictureView;
    }

    public static TextView getFollowText(WeShopPersonalCenterView v) {
        return v.followText;
    }

    public static TextView getNameText(WeShopPersonalCenterView v) {
        return v.nameText;
    }

    /**
     * The same view that getFollowText returns.
     */
    public static View getHintView(WeShopPersonalCenterView v) {
        return v.followText;
    }

    public static Animation getHintAnimation(WeShopPersonalCenterView v) {
        return v.hintAnimation;
    }

    public static ScrollState getScrollState(WeShopPersonalCenterView v) {
        return v.scrollState;
    }

    public static boolean isFirstPage(WeShopPersonalCenterView v) {
        return v.firstPage;
    }

    public static void setFirstPage(WeShopPersonalCenterView v, boolean value) {
        v.firstPage = value;
    }

    public static boolean isReloadPending(WeShopPersonalCenterView v) {
        return v.reloadPending;
    }

    public static void setReloadPending(WeShopPersonalCenterView v, boolean value) {
        v.reloadPending = value;
    }

    public static int getListPageNo(WeShopPersonalCenterView v) {
        return v.listPageNo;
    }

    public static void setListCurrentPage(WeShopPersonalCenterView v, int page) {
        v.listPageNo = page;
    }

    public static int getListPageCount(WeShopPersonalCenterView v) {
        return v.listPageCount;
    }

    public static void setListPageCount(WeShopPersonalCenterView v, int count) {
        v.listPageCount = count;
    }

    public static ArrayList getListItems(WeShopPersonalCenterView v) {
        return v.listItems;
    }

    public static void setListItems(WeShopPersonalCenterView v, ArrayList items) {
        v.listItems = items;
    }

    public static PersonalCenterListAdapter getListAdapter(WeShopPersonalCenterView v) {
        return v.listAdapter;
    }

    public static void setListAdapter(WeShopPersonalCenterView v, PersonalCenterListAdapter adapter) {
        v.listAdapter = adapter;
    }

    /**
     * The same list that getListItems returns.
     */
    public static List getListHeader(WeShopPersonalCenterView v) {
        return v.listItems;
    }

    public static int getKid2PageNo(WeShopPersonalCenterView v) {
        return v.kid2PageNo;
    }

    public static void setKid2CurrentPage(WeShopPersonalCenterView v, int page) {
        v.kid2PageNo = page;
    }

    public static int getKid2PageCount(WeShopPersonalCenterView v) {
        return v.kid2PageCount;
    }

    public static void setKid2PageCount(WeShopPersonalCenterView v, int count) {
        v.kid2PageCount = count;
    }

    public static ArrayList getKid2List(WeShopPersonalCenterView v) {
        return v.kid2List;
    }

    /**
     * The same list that getKid2List returns.
     */
    public static List getKid2Header(WeShopPersonalCenterView v) {
        return v.kid2List;
    }

    public static PersonalCenterKid2Adapter getKid2Adapter(WeShopPersonalCenterView v) {
        return v.kid2Adapter;
    }

    public static void setKid2Adapter(WeShopPersonalCenterView v, PersonalCenterKid2Adapter adapter) {
        v.kid2Adapter = adapter;
    }

    public static int getKid3PageNo(WeShopPersonalCenterView v) {
        return v.kid3PageNo;
    }

    public static void setKid3CurrentPage(WeShopPersonalCenterView v, int page) {
        v.kid3PageNo = page;
    }

    public static int getKid3PageCount(WeShopPersonalCenterView v) {
        return v.kid3PageCount;
    }

    public static void setKid3PageCount(WeShopPersonalCenterView v, int count) {
        v.kid3PageCount = count;
    }

    public static ArrayList getKid3List(WeShopPersonalCenterView v) {
        return v.kid3List;
    }

    public static void setKid3List(WeShopPersonalCenterView v, ArrayList items) {
        v.kid3List = items;
    }

    public static PersonalCenterListAdapter getKid3Adapter(WeShopPersonalCenterView v) {
        return v.kid3Adapter;
    }

    public static void setKid3Adapter(WeShopPersonalCenterView v, PersonalCenterListAdapter adapter) {
        v.kid3Adapter = adapter;
    }

    public static int getKid4PageNo(WeShopPersonalCenterView v) {
        return v.kid4PageNo;
    }

    public static void setKid4CurrentPage(WeShopPersonalCenterView v, int page) {
        v.kid4PageNo = page;
    }

    public static int getKid4PageCount(WeShopPersonalCenterView v) {
        return v.kid4PageCount;
    }

    public static void setKid4PageCount(WeShopPersonalCenterView v, int count) {
        v.kid4PageCount = count;
    }

    public static ArrayList getFeedList(WeShopPersonalCenterView v) {
        return v.feedList;
    }

    public static void setFeedList(WeShopPersonalCenterView v, ArrayList items) {
        v.feedList = items;
    }

    public static PersonalCenterListAdapter getFeedAdapter(WeShopPersonalCenterView v) {
        return v.feedAdapter;
    }

    public static void setFeedAdapter(WeShopPersonalCenterView v, PersonalCenterListAdapter adapter) {
        v.feedAdapter = adapter;
    }
}

/*
 * Shows one weibo: its HTML in a WebView above a list of comments or forwards, switched by two
 * tabs. The constructor wires the tabs and list clicks and selects comments. It then puts reload
 * and refresh callbacks on the activity and starts the HTML loader on a background thread behind a
 * progress dialog. Background work comes back to the UI through the handler, as showContent does,
 * or through showStatus on failure. The page counters, the loading flag and the detail result are
 * shared with helper classes through the static accessors.
 */
package cn.ralrotra.client3313167.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.webkit.WebView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.ActionItem;
import unnamed.DialogChoiceListener;
import unnamed.HtmlContentRunnable;
import unnamed.LoadingDialog;
import unnamed.PageData;
import unnamed.StatusResult;
import unnamed.WeiboDetailHtmlLoader;
import unnamed.WeiboDetailRefreshListener;
import unnamed.WeiboDetailReloadListener;
import unnamed.WeiboDetailResult;
import unnamed.WeiboReplyAdapter;
import unnamed.WeiboReplyClickListener;
import unnamed.WeiboTabClickListener;

/**
 * A weibo: its HTML content, then its comments or its forwards, each list paged by a tap on its
 * last row.
 */
public class WeiboDetailPageView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private PageData pageData;
    /**
     * Set through setLoading; showStatus clears it when a failure is shown.
     */
    private boolean loading;
    private LoadingDialog progressDialog;
    private Handler handler = new Handler();
    private WeiboDetailHtmlLoader loadTask;
    /**
     * 1 means the comment list and 2 the forward list, the same codes showList and the tab
     * listeners use.
     */
    private int listType = 1;
    /**
     * Each list keeps its own page number, starting at 1.
     */
    private int commentPage = 1;
    private int forwardPage = 1;
    private WeiboDetailResult detailResult;
    /**
     * Two adapters are kept, so switching tabs swaps whole lists without refetching either.
     */
    private WeiboReplyAdapter commentAdapter;
    private WeiboReplyAdapter forwardAdapter;
    private ListView listView;
    private WebView webView;
    private TextView commentTab;
    private TextView forwardTab;

    public WeiboDetailPageView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.actionItem = item;
        inflate(activity, R.layout.weibo_detail, this);
        webView = (WebView) findViewById(R.id.weibo_content);
        listView = (ListView) findViewById(R.id.weibo_replies);
        commentTab = (TextView) findViewById(R.id.weibo_comments);
        forwardTab = (TextView) findViewById(R.id.weibo_forwards);
        commentAdapter = new WeiboReplyAdapter(activity, activity.getString(2131165326));
        forwardAdapter = new WeiboReplyAdapter(activity, activity.getString(2131165326));
        listView.setOnItemClickListener(new WeiboReplyClickListener(this));
        commentTab.setOnClickListener(new WeiboTabClickListener(this, 1));
        forwardTab.setOnClickListener(new WeiboTabClickListener(this, 2));
        // showList touches only the tabs, the list and the adapters, so it can run before the
        // dialog and the loader exist.
        showList(1);
        progressDialog = LoadingDialog.create(activity);
        loadTask = new WeiboDetailHtmlLoader(this);
        activity.reloadCallback = new WeiboDetailRefreshListener(this);
        activity.refreshCallback = new WeiboDetailReloadListener(this);
        // Runs last, since it shows progressDialog and starts loadTask, and both must already be
        // set.
        loadPage(this, activity);
    }

    /**
     * Type 1 shows the comments, type 2 the forwards.
     */
    public void showList(int type) {
        listType = type;
        commentTab.setSelected(type == 1);
        forwardTab.setSelected(type == 2);
        listView.setAdapter(type == 1 ? commentAdapter : forwardAdapter);
        // The height is recomputed on every switch, because the two lists can hold different
        // numbers of rows.
        setListViewHeightBasedOnChildren(listView);
    }

    /**
     * The list sits in a scroll view, so it is made as tall as all of its rows.
     */
    public void setListViewHeightBasedOnChildren(ListView list) {
        // The list must already have an adapter and layout params, or this throws.
        ListAdapter adapter = list.getAdapter();
        int height = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            // Every row is built fresh without a recycled view and measured at most the screen
            // width wide, with unbounded height.
            View row = adapter.getView(i, null, list);
            row.measure(View.MeasureSpec.makeMeasureSpec(activity.screenWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.UNSPECIFIED);
            height += row.getMeasuredHeight();
        }
        // Dividers sit only between rows. For example, 3 rows of 120 px with a 2 px divider give
        // 364 px, and an empty list gives 0 because the max stops a negative divider count.
        list.getLayoutParams().height = height + list.getDividerHeight() * Math.max(adapter.getCount() - 1, 0);
        list.requestLayout();
    }

    /**
     * The failed status in a dialog: its actions, then a retry unless the server forbids it.
     */
    public void showStatus(BaseActivity act, StatusResult status) {
        // The loading flag and progress are cleared before the choice dialog appears.
        loading = false;
        progressDialog.dismiss();
        // The same items array goes to DialogChoiceListener, so the listener sees the labels
        // exactly as the dialog shows them.
        CharSequence[] items = status.options(act, R.string.alert_dialog_ok);
        new AlertDialog.Builder(act).setTitle(status.message).setItems(items, new DialogChoiceListener(this, status, act, items)).show();
    }

    public static void loadPage(WeiboDetailPageView view, BaseActivity act) {
        // The dialog is shown on the calling thread, then a new thread runs the same loadTask
        // object each time.
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    public static void showContent(WeiboDetailPageView view, BaseActivity act, String html) {
        // Posted through the handler made during construction, so the WebView is only touched on
        // that thread.
        view.handler.post(new HtmlContentRunnable(act, view.webView, html));
    }

    public static BaseActivity getActivity(WeiboDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeiboDetailPageView view) {
        return view.actionItem;
    }

    public static PageData getPageData(WeiboDetailPageView view) {
        return view.pageData;
    }

    public static void setPageData(WeiboDetailPageView view, PageData data) {
        view.pageData = data;
    }

    public static boolean isLoading(WeiboDetailPageView view) {
        return view.loading;
    }

    public static void setLoading(WeiboDetailPageView view, boolean loading) {
        view.loading = loading;
    }

    public static LoadingDialog getProgressDialog(WeiboDetailPageView view) {
        return view.progressDialog;
    }

    public static Handler getHandler(WeiboDetailPageView view) {
        return view.handler;
    }

    public static Runnable getLoadTask(WeiboDetailPageView view) {
        return view.loadTask;
    }

    public static int getListType(WeiboDetailPageView view) {
        return view.listType;
    }

    public static String getWeiboId(WeiboDetailPageView view) {
        // The action item's sourceId serves as the weibo id.
        return view.actionItem.sourceId;
    }

    public static int getCommentPage(WeiboDetailPageView view) {
        return view.commentPage;
    }

    public static void setCommentPage(WeiboDetailPageView view, int page) {
        view.commentPage = page;
    }

    public static int getForwardPage(WeiboDetailPageView view) {
        return view.forwardPage;
    }

    public static void setForwardPage(WeiboDetailPageView view, int page) {
        view.forwardPage = page;
    }

    public static WeiboDetailResult getDetailResult(WeiboDetailPageView view) {
        return view.detailResult;
    }

    public static void setDetailResult(WeiboDetailPageView view, WeiboDetailResult result) {
        view.detailResult = result;
    }

    public static WeiboReplyAdapter getCommentAdapter(WeiboDetailPageView view) {
        return view.commentAdapter;
    }

    public static WeiboReplyAdapter getForwardAdapter(WeiboDetailPageView view) {
        return view.forwardAdapter;
    }

    public static ListView getListView(WeiboDetailPageView view) {
        return view.listView;
    }
}

/*
 * Shows a comment list with paging, a reply box and a mine/all toggle. The constructor wires the
 * list, input and toggle to helper listeners. It registers one CommentListPager as both the list's
 * load-more listener and the activity's refresh callback, then starts the first fetch on a new
 * thread. notifyUpdate posts CommentListUpdater on the main looper, so it can be called from any
 * thread. Paging counters, the loading and mine-only flags and the reply target are shared with
 * the helpers through the static accessors.
 */
package cn.ralrotra.client3313167.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.component.XListView;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.CommentAdapter;
import unnamed.CommentListDialogDismissListener;
import unnamed.CommentListPager;
import unnamed.CommentListUpdater;
import unnamed.CommentPage;
import unnamed.CommentPageFetchTask;
import unnamed.CommentPageLoadTask;
import unnamed.CommentResultListener;
import unnamed.CommentSendClickListener;
import unnamed.CommentToggleClickListener;
import unnamed.LoadingDialog;

/**
 * The comments of a shop item, 20 a page, newest first, with a box to write one and a toggle
 * between all comments and the user's own. Type 222 lists them most approved first, to approve.
 */
public class WeShopCommentListView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem request;
    private String baseUrl;
    /**
     * Bound to the main looper rather than to the constructing thread, so anything posted here
     * runs on the UI thread whichever thread posts it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The adapter is given this same list, so entries added to it show once the adapter is
     * notified.
     */
    private ArrayList comments = new ArrayList();
    private CommentAdapter adapter;
    /**
     * Built with a null listener.
     */
    private AdapterConfig adapterConfig = new AdapterConfig(null);
    private XListView listView;
    private Dialog progressDialog;
    private EditText inputEdit;
    private ImageView avatarView;
    private InputMethodManager inputMethodManager;
    private String replyPrefix;
    private long replyCommentId;
    private long replyUserId;
    private CommentPage result;
    /**
     * Page numbers start at 1; refreshAfterResult puts the index back to 1.
     */
    private int pageIndex = 1;
    private int pageCount;
    private int totalCount;
    private boolean refresh;
    private boolean loading;
    private boolean selfOnly;

    public WeShopCommentListView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        request = item;
        baseUrl = item.actionParam;
        setOrientation(VERTICAL);
        inflate(activity, R.layout.weshop_comment_list, this);
        listView = (XListView) findViewById(R.id.comment_list);
        inputEdit = (EditText) findViewById(R.id.comment_input);
        avatarView = (ImageView) findViewById(R.id.comment_toggle);
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Created once here and shared through getProgressDialog.
        progressDialog = LoadingDialog.create(activity);
        adapter = new CommentAdapter(this, activity, adapterConfig, comments);
        listView.setAdapter(adapter);
        CommentListPager pager = new CommentListPager(this);
        listView.setLoadMoreListener(pager);
        // The same pager object answers both the list's load-more and the activity's refresh.
        activity.refreshCallback = pager;
        activity.resultCallback = new CommentResultListener(this);
        findViewById(R.id.comment_send).setOnClickListener(new CommentSendClickListener(this));
        avatarView.setOnClickListener(new CommentToggleClickListener(this));
        // Type 222 hides the comment bar, so no comment can be written in that mode.
        findViewById(R.id.comment_bar).setVisibility(item.actionType == 222 ? GONE : VISIBLE);
        // The first page is requested as soon as the view is built.
        loadComments(this);
    }

    public static BaseActivity getContext(WeShopCommentListView view) {
        return view.activity;
    }

    public static ActionItem getRequest(WeShopCommentListView view) {
        return view.request;
    }

    public static String getBaseUrl(WeShopCommentListView view) {
        return view.baseUrl;
    }

    public static ArrayList getComments(WeShopCommentListView view) {
        return view.comments;
    }

    public static CommentAdapter getAdapter(WeShopCommentListView view) {
        return view.adapter;
    }

    /**
     * Only the field is replaced; the list view keeps the adapter set in the constructor unless
     * the caller also sets it on the list.
     */
    public static void setAdapter(WeShopCommentListView view, CommentAdapter adapter) {
        view.adapter = adapter;
    }

    public static AdapterConfig getAdapterConfig(WeShopCommentListView view) {
        return view.adapterConfig;
    }

    public static XListView getListView(WeShopCommentListView view) {
        return view.listView;
    }

    public static Handler getHandler(WeShopCommentListView view) {
        return view.handler;
    }

    public static Dialog getProgressDialog(WeShopCommentListView view) {
        return view.progressDialog;
    }

    public static EditText getInputEdit(WeShopCommentListView view) {
        return view.inputEdit;
    }

    public static InputMethodManager getInputMethodManager(WeShopCommentListView view) {
        return view.inputMethodManager;
    }

    /**
     * The mine/all toggle.
     */
    public static ImageView getAvatarView(WeShopCommentListView view) {
        return view.avatarView;
    }

    public static String getReplyPrefix(WeShopCommentListView view) {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
        view.replyPrefix = prefix;
    }

    public static long getReplyCommentId(WeShopCommentListView view) {
        return view.replyCommentId;
    }

    public static void setReplyCommentId(WeShopCommentListView view, long id) {
        view.replyCommentId = id;
    }

    public static long getReplyUserId(WeShopCommentListView view) {
        return view.replyUserId;
    }

    public static void setReplyUserId(WeShopCommentListView view, long id) {
        view.replyUserId = id;
    }

    public static CommentPage getResult(WeShopCommentListView view) {
        return view.result;
    }

    public static void setResult(WeShopCommentListView view, CommentPage page) {
        view.result = page;
    }

    public static int getPageIndex(WeShopCommentListView view) {
        return view.pageIndex;
    }

    public static void setPageIndex(WeShopCommentListView view, int index) {
        view.pageIndex = index;
    }

    public static int getPageCount(WeShopCommentListView view) {
        return view.pageCount;
    }

    public static void setPageCount(WeShopCommentListView view, int count) {
        view.pageCount = count;
    }

    public static void setTotalCount(WeShopCommentListView view, int count) {
        view.totalCount = count;
    }

    public static boolean isRefresh(WeShopCommentListView view) {
        return view.refresh;
    }

    public static void setRefresh(WeShopCommentListView view, boolean value) {
        view.refresh = value;
    }

    public static boolean isLoading(WeShopCommentListView view) {
        return view.loading;
    }

    public static void setLoading(WeShopCommentListView view, boolean value) {
        view.loading = value;
    }

    public static boolean isSelfOnly(WeShopCommentListView view) {
        return view.selfOnly;
    }

    public static void setSelfOnly(WeShopCommentListView view, boolean value) {
        view.selfOnly = value;
    }

    public static void loadComments(WeShopCommentListView view) {
        // The flag is set before the thread starts, so an isLoading check made right after this
        // call already sees true.
        view.loading = true;
        new Thread(new CommentPageFetchTask(view)).start();
    }

    public static void notifyUpdate(WeShopCommentListView view) {
        view.handler.post(new CommentListUpdater(view));
    }

    public static void refreshAfterResult(WeShopCommentListView view) {
        view.pageIndex = 1;
        // Unlike loadComments, this leaves the loading flag untouched and runs
        // CommentPageLoadTask, starting again from the first page.
        new Thread(new CommentPageLoadTask(view)).start();
    }

    public static void showMessage(WeShopCommentListView view, Context context, String message) {
        // Only a yes button is offered, and its listener is given this view.
        new AlertDialog.Builder(context).setTitle(R.string.comm_msg_title).setMessage(message)
                .setPositiveButton(R.string.alert_dialog_yes, new CommentListDialogDismissListener(view)).show();
    }
}

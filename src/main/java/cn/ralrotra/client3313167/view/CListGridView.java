/*
 * Shows a three-column grid of square cells under a tag strip and loads the request's list page by
 * page on a background thread. reloadList resets paging and starts GridLoadTask on a new Thread.
 * The loader stores a ListResult through setListResult and calls postRefresh, which records the
 * page count and posts GridRefreshTask to the main-looper handler. Feed items and image posts are
 * kept in separate lists. Scroll, selection and touch listeners and the tasks share this state
 * only through the static accessors, and showFailure ends a load by dismissing the dialog and
 * clearing loading.
 */
package cn.ralrotra.client3313167.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.ActionItem;
import unnamed.CListGridScrollListener;
import unnamed.GridLoadTask;
import unnamed.GridRefreshTask;
import unnamed.GridStatusChoiceListener;
import unnamed.ItemSelectionListener;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.NoOpTouchListener;
import unnamed.StatusChoiceListener;
import unnamed.StatusResult;
import unnamed.TagListAdapter;

/**
 * A grid of square pictures, feed items or else image posts that narrow the grid to their items,
 * under a strip of tags.
 */
public class CListGridView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem request;
    /**
     * Bound to the main looper, so GridRefreshTask posted from the loader thread runs on the UI
     * thread.
     */
    private Handler uiHandler = new Handler(Looper.getMainLooper());
    private ArrayList feedItems = new ArrayList();
    private ArrayList postItems = new ArrayList();
    private ArrayList tags = new ArrayList();
    private Dialog progressDialog;
    private GridView gridView;
    private GridView tagStrip;
    private ListResult listResult;
    /**
     * A single Runnable is reused; every reloadList starts it on a new Thread.
     */
    private Runnable loadTask = new GridLoadTask(this);
    private int cellSize;
    private int page = 1;
    private int pageCount = 1;
    /**
     * -1 until a position is stored through setLastFirstVisible; reloadList sets it back to -1.
     */
    private int lastFirstVisible = -1;
    private int selectedIndex = -1;
    private boolean loading;
    private boolean reload = true;
    private boolean loadFailed;

    public CListGridView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        request = item;
        setOrientation(VERTICAL);
        LayoutInflater.from(activity).inflate(R.layout.clist_grid, this);
        tagStrip = (GridView) findViewById(R.id.clist_tags);
        gridView = (GridView) findViewById(R.id.clist_grid);
        // A third of the screen width, so three square cells fit across: 720 pixels gives 240, and
        // any remainder from an uneven width is dropped.
        cellSize = activity.screenWidth / 3;
        gridView.setOnScrollListener(new CListGridScrollListener(this));
        gridView.setOnItemSelectedListener(new ItemSelectionListener(this));
        gridView.setOnTouchListener(new NoOpTouchListener(this));
        progressDialog = LoadingDialog.create(activity);
        // Runs after the dialog is created, because reloadList shows it before starting the
        // thread.
        reloadList(this);
    }

    public void initHeader(ArrayList tags) {
        this.tags = tags;
        // Math.max keeps at least one column, so an empty tag list still gives a valid column
        // count.
        tagStrip.setNumColumns(Math.max(1, tags.size()));
        tagStrip.setAdapter(new TagListAdapter(this, tags));
    }

    /**
     * Shows a failed status with its actions and a retry.
     */
    public void showFailure(BaseActivity activity, StatusResult status) {
        // The dialog is dismissed and loading cleared before the choices open, so the view is out
        // of its loading state while they show.
        progressDialog.dismiss();
        loading = false;
        CharSequence[] choices = StatusChoiceListener.choices(activity, status);
        // The listener receives the same choices array, so the chosen index maps back to its
        // label.
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(choices, new GridStatusChoiceListener(this, status, activity, choices)).show();
    }

    public static BaseActivity getActivity(CListGridView view) {
        return view.activity;
    }

    public static GridView getGridView(CListGridView view) {
        return view.gridView;
    }

    public static int getCellSize(CListGridView view) {
        return view.cellSize;
    }

    public static Handler getUiHandler(CListGridView view) {
        return view.uiHandler;
    }

    public static Dialog getProgressDialog(CListGridView view) {
        return view.progressDialog;
    }

    public static Runnable getLoadTask(CListGridView view) {
        return view.loadTask;
    }

    public static ArrayList getFeedItems(CListGridView view) {
        return view.feedItems;
    }

    public static ArrayList getPostItems(CListGridView view) {
        return view.postItems;
    }

    public static ActionItem getRequest(CListGridView view) {
        return view.request;
    }

    public static String getListParam(CListGridView view) {
        return view.request.actionParam;
    }

    public static ListResult getListResult(CListGridView view) {
        return view.listResult;
    }

    public static ListResult setListResult(CListGridView view, ListResult result) {
        return view.listResult = result;
    }

    public static int getPage(CListGridView view) {
        return view.page;
    }

    public static int setPage(CListGridView view, int page) {
        return view.page = page;
    }

    public static void nextPage(CListGridView view) {
        // Only raises the counter; starting the load is up to the caller.
        view.page++;
    }

    public static int getPageCount(CListGridView view) {
        return view.pageCount;
    }

    public static int getLastFirstVisible(CListGridView view) {
        return view.lastFirstVisible;
    }

    public static int setLastFirstVisible(CListGridView view, int first) {
        return view.lastFirstVisible = first;
    }

    public static int getSelectedIndex(CListGridView view) {
        return view.selectedIndex;
    }

    public static boolean isLoading(CListGridView view) {
        return view.loading;
    }

    public static boolean setLoading(CListGridView view, boolean loading) {
        return view.loading = loading;
    }

    public static boolean isReload(CListGridView view) {
        return view.reload;
    }

    public static boolean setReload(CListGridView view, boolean reload) {
        return view.reload = reload;
    }

    public static boolean setLoadFailed(CListGridView view, boolean failed) {
        return view.loadFailed = failed;
    }

    /**
     * Called on the loader's thread once a page has arrived.
     */
    public static void postRefresh(CListGridView view) {
        // Runs on the loader thread and needs setListResult first; only the page count is copied
        // here, and view changes wait for GridRefreshTask on the UI thread.
        view.pageCount = view.listResult.pageCount;
        view.uiHandler.post(new GridRefreshTask(view));
    }

    public static void setSelectedAction(CListGridView view, ActionItem tag) {
        // indexOf gives -1 for a tag not in the strip's list; the request switches to the tag, so
        // getListParam returns the tag's actionParam.
        view.selectedIndex = view.tags.indexOf(tag);
        view.request = tag;
    }

    public static void reloadList(CListGridView view) {
        // Goes back to the first page and clears the stored position, shows the dialog, then loads
        // on a new thread off the UI thread.
        view.page = 1;
        view.reload = true;
        view.lastFirstVisible = -1;
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    /**
     * Redraws the tag strip through its adapter, which initHeader must have set first.
     */
    public static void updateHeader(CListGridView view, ArrayList tags) {
        ((BaseAdapter) view.tagStrip.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Puts the listed tag in the header.
     */
    public static void applyResult(CListGridView view, ListResult result) {
        // The title comes from the current request, which setSelectedAction may have replaced with
        // a tag.
        view.activity.setHeader(view.request.title, null);
    }
}

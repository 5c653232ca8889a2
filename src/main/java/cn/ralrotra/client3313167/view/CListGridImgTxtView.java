/*
 * Builds a two-column grid under a strip of category cells and pages through the request's list on
 * a background thread. reloadGrid resets paging and starts loadTask on a new Thread. The loader
 * stores a ListResult with setResult and calls postRefresh, which records the page count and posts
 * RefreshListTask to the main-looper handler so the grid changes on the UI thread. Feed items and
 * image posts are kept in separate lists, and prepareLoad adds its loading cell to whichever one
 * is in use. Listeners and tasks reach this state only through the static accessors, each of which
 * takes the view as an argument.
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
import unnamed.CategoryListAdapter;
import unnamed.GridRefreshListener;
import unnamed.GridScrollListener;
import unnamed.GridUpdateListener;
import unnamed.ItemChoiceClickListener;
import unnamed.ItemGridAdapter;
import unnamed.ListResult;
import unnamed.LoadDataTask;
import unnamed.LoadingDialog;
import unnamed.LoadingFeedItem;
import unnamed.LoadingImageItem;
import unnamed.RefreshListTask;
import unnamed.StatusChoiceListener;
import unnamed.StatusResult;

/**
 * A two-column grid of picture and text cells, or of image posts that narrow the grid to their
 * items, under a strip of categories.
 */
public class CListGridImgTxtView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem request;
    /**
     * Bound to the main looper, so runnables posted from the loader thread run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private ArrayList items = new ArrayList();
    private ArrayList images = new ArrayList();
    private ArrayList categories = new ArrayList();
    private Dialog progressDialog;
    private GridView gridView;
    private GridView categoryStrip;
    private ListResult result;
    /**
     * One Runnable instance is reused for every load; each reloadGrid starts it on a fresh Thread.
     */
    private Runnable loadTask = new LoadDataTask(this);
    private GridRefreshListener refreshListener = new GridRefreshListener(this);
    /**
     * Half the screen width in pixels: a 720-pixel screen gives 360. Exposed through
     * getColumnWidth.
     */
    private int columnWidth;
    /**
     * Starts at 1 and is set back to 1 by every reloadGrid; prepareLoad raises it by one per
     * further page.
     */
    private int page = 1;
    /**
     * Stays 1 until postRefresh copies the page count from the stored result.
     */
    private int maxPage = 1;
    /**
     * -1 means no position is stored; reloadGrid restores -1.
     */
    private int lastPosition = -1;
    private int selectedIndex = -1;
    /**
     * 0 until prepareLoad sets it to 1; nothing in this class sets it back.
     */
    private int mode;
    private boolean loading;
    /**
     * True from construction and after every reloadGrid; other code clears it through setReload.
     */
    private boolean reload = true;
    private boolean initial = true;

    public CListGridImgTxtView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        request = item;
        setOrientation(VERTICAL);
        LayoutInflater.from(activity).inflate(R.layout.clist_grid_imgtxt, this);
        categoryStrip = (GridView) findViewById(R.id.clist_categories);
        gridView = (GridView) findViewById(R.id.clist_grid);
        // Integer division drops the odd pixel: a 1081-pixel-wide screen gives 540 per column.
        columnWidth = activity.screenWidth / 2;
        gridView.setOnScrollListener(new GridScrollListener(this));
        // Takes over the host activity's reload callback and replaces any callback set there
        // before.
        activity.reloadCallback = new GridUpdateListener(this);
        progressDialog = LoadingDialog.create(activity);
        // Called last because reloadGrid shows progressDialog, which must exist by then.
        reloadGrid(this);
    }

    public void setCategories(ArrayList categories) {
        this.categories = categories;
        // Math.max keeps the column count at least 1, so an empty list still gives a valid strip;
        // five categories all sit in one row of five.
        categoryStrip.setNumColumns(Math.max(1, categories.size()));
        categoryStrip.setAdapter(new CategoryListAdapter(this, categories));
    }

    /**
     * Shows a failed status with its actions and a retry.
     */
    public void showStatus(BaseActivity activity, StatusResult status) {
        CharSequence[] choices = StatusChoiceListener.choices(activity, status);
        // The choice listener gets the same choices array, so a tapped index maps back to the
        // label that StatusChoiceListener.choices built.
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(choices, new ItemChoiceClickListener(this, status, activity, choices)).show();
    }

    public static BaseActivity getActivity(CListGridImgTxtView view) {
        return view.activity;
    }

    public static ItemGridAdapter getAdapter(CListGridImgTxtView view) {
        // The cast assumes the grid's adapter is an ItemGridAdapter; before any adapter is set
        // this returns null.
        return (ItemGridAdapter) view.gridView.getAdapter();
    }

    public static GridView getGridView(CListGridImgTxtView view) {
        return view.gridView;
    }

    public static int getColumnWidth(CListGridImgTxtView view) {
        return view.columnWidth;
    }

    public static Handler getHandler(CListGridImgTxtView view) {
        return view.handler;
    }

    public static Dialog getProgressDialog(CListGridImgTxtView view) {
        return view.progressDialog;
    }

    public static Runnable getLoadTask(CListGridImgTxtView view) {
        return view.loadTask;
    }

    public static ArrayList getItems(CListGridImgTxtView view) {
        return view.items;
    }

    public static ArrayList getImages(CListGridImgTxtView view) {
        return view.images;
    }

    public static ActionItem getRequest(CListGridImgTxtView view) {
        return view.request;
    }

    public static String getParams(CListGridImgTxtView view) {
        return view.request.actionParam;
    }

    public static ListResult getResult(CListGridImgTxtView view) {
        return view.result;
    }

    public static ListResult setResult(CListGridImgTxtView view, ListResult result) {
        return view.result = result;
    }

    public static int getCurrentPage(CListGridImgTxtView view) {
        return view.page;
    }

    public static int setPage(CListGridImgTxtView view, int page) {
        return view.page = page;
    }

    public static int getMaxPage(CListGridImgTxtView view) {
        return view.maxPage;
    }

    /**
     * Moves to the next page and puts a loading cell at the end of the grid until it arrives.
     */
    public static void prepareLoad(CListGridImgTxtView view) {
        // Raised before the load starts, so getCurrentPage already returns the page to fetch: page
        // 1 becomes 2.
        view.page++;
        // A non-empty items list means feed items are showing, so the loading cell joins that
        // list; otherwise a LoadingImageItem goes to the image list.
        if (view.items.size() > 0) {
            view.items.add(new LoadingFeedItem(view.activity));
        } else {
            view.images.add(new LoadingImageItem());
        }
        // Marks that a loading cell has been appended; the adapter is told to redraw so the cell
        // shows at once.
        view.mode = 1;
        ((BaseAdapter) view.gridView.getAdapter()).notifyDataSetChanged();
    }

    /**
     * 1 once the grid shows a loading cell, which is to go as soon as the page has come.
     */
    public static int getMode(CListGridImgTxtView view) {
        return view.mode;
    }

    public static int getLastPosition(CListGridImgTxtView view) {
        return view.lastPosition;
    }

    public static int setLastPosition(CListGridImgTxtView view, int position) {
        return view.lastPosition = position;
    }

    public static int getSelectedIndex(CListGridImgTxtView view) {
        return view.selectedIndex;
    }

    public static boolean isLoading(CListGridImgTxtView view) {
        return view.loading;
    }

    public static boolean setLoading(CListGridImgTxtView view, boolean loading) {
        return view.loading = loading;
    }

    public static boolean isReload(CListGridImgTxtView view) {
        return view.reload;
    }

    public static boolean setReload(CListGridImgTxtView view, boolean reload) {
        return view.reload = reload;
    }

    public static boolean setInitial(CListGridImgTxtView view, boolean initial) {
        return view.initial = initial;
    }

    /**
     * Called on the loader's thread once a page has arrived.
     */
    public static void postRefresh(CListGridImgTxtView view) {
        // Runs on the loader thread, so only the page count is copied here and every view change
        // waits for RefreshListTask on the UI thread; setResult must come first, or result is
        // null.
        view.maxPage = view.result.pageCount;
        view.handler.post(new RefreshListTask(view));
    }

    public static void selectCategory(CListGridImgTxtView view, ActionItem category) {
        // indexOf compares with equals and gives -1 when the category is not in the strip's list;
        // switching the request makes getParams return the category's actionParam.
        view.selectedIndex = view.categories.indexOf(category);
        view.request = category;
    }

    public static void reloadGrid(CListGridImgTxtView view) {
        // Goes back to the first page, clears the stored position and shows the dialog, then runs
        // the loader on a new thread so the UI thread is not blocked.
        view.page = 1;
        view.reload = true;
        view.lastPosition = -1;
        view.progressDialog.show();
        new Thread(view.loadTask).start();
    }

    /**
     * Redraws the category strip through its adapter, so setCategories must have installed one
     * first.
     */
    public static void updateCategories(CListGridImgTxtView view, ArrayList categories) {
        ((BaseAdapter) view.categoryStrip.getAdapter()).notifyDataSetChanged();
    }

    /**
     * Puts the listed category in the header; the menu's refresh applies while feed items show.
     */
    public static void applyResult(CListGridImgTxtView view, ListResult result) {
        // The title comes from the current request, which selectCategory may have switched to a
        // category.
        view.activity.setHeader(view.request.title, null);
        view.activity.refreshCallback = view.items.size() > 0 ? view.refreshListener : null;
    }
}

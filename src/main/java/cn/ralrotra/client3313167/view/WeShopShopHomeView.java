/*
 * Shows a shop's items in an XListView and runs searches by category, tag and keywords. The
 * constructor inflates the layout, lays the tag menu over the list holder and wires the search
 * box, the touch and load-more listeners and the activity's touch-dispatch hook. It then loads the
 * ShopHome on a background thread. refreshView needs that ShopHome already stored through
 * setShopHome: it fills the header, tags and category strip, then runs the first search.
 * searchItems starts each SearchItemsTask on its own thread. Paging state (currentPage, pageCount,
 * reloadAll) and both item lists are shared with the helper classes through the static accessors.
 */
package cn.ralrotra.client3313167.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.component.XListView;
import unnamed.ActionItem;
import unnamed.FilterOption;
import unnamed.LoadingDialog;
import unnamed.SearchBoxExpandListener;
import unnamed.SearchBoxLayoutUpdater;
import unnamed.SearchFocusTouchListener;
import unnamed.SearchItemsTask;
import unnamed.SearchTouchCallback;
import unnamed.SearchTouchListener;
import unnamed.ShopCategoryClickListener;
import unnamed.ShopHome;
import unnamed.ShopHomeDialogDismissListener;
import unnamed.ShopHomeLoadTask;
import unnamed.ShopHomeSearchActionListener;
import unnamed.ShopLoadMoreListener;
import unnamed.TagMenu;
import unnamed.WeShopItemAdapter;

/**
 * A shop's home (the shop id in the action's parameters): its items two to a row, searched by
 * category, tag and keywords, twenty a page. The search box widens while it is in use.
 */
public class WeShopShopHomeView extends LinearLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private EditText searchInput;
    private TagMenu tagMenu;
    private LinearLayout categoryStrip;
    private XListView listView;
    private ShopHome shopHome;
    /**
     * Defaults to 0, and refreshView searches with whatever value is here when it runs.
     */
    private long categoryId;
    /**
     * The string fields start as "" rather than null, so their getters return a usable string
     * before any search.
     */
    private String keywords = "";
    private String lastTag = "";
    private String lastKeywords = "";
    /**
     * Page 0 marks a new search: searchItems then drops reloadAll and clears allItems.
     */
    private int currentPage;
    private int pageCount;
    /**
     * Items gathered across the pages of one search; displayItems is a separate list that
     * setDisplayItems can replace.
     */
    private ArrayList allItems = new ArrayList();
    private ArrayList displayItems = new ArrayList();
    private boolean reloadAll;
    private boolean searchPending;
    private boolean editing;
    private Handler handler = new Handler();
    private LoadingDialog progressDialog;
    private WeShopItemAdapter itemAdapter;

    public WeShopShopHomeView(BaseActivity activity, ActionItem item) {
        super(activity);
        setOrientation(VERTICAL);
        inflate(activity, R.layout.weshop_shop_home, this);
        this.activity = activity;
        actionItem = item;
        searchInput = (EditText) findViewById(R.id.shopSearchInput);
        categoryStrip = (LinearLayout) findViewById(R.id.shopCategories);
        listView = (XListView) findViewById(R.id.shopItemList);
        tagMenu = new TagMenu(this, activity);
        ((FrameLayout) findViewById(R.id.shopListHolder)).addView(tagMenu, new FrameLayout.LayoutParams(-1, -2));
        // The same TagMenu object is both the overlay view and the tag button's click listener.
        findViewById(R.id.shopTagButton).setOnClickListener(tagMenu);
        progressDialog = LoadingDialog.create(activity);
        searchInput.setOnEditorActionListener(new ShopHomeSearchActionListener(this));
        searchInput.setOnClickListener(new SearchBoxExpandListener(this));
        listView.setOnTouchListener(new SearchTouchListener(this));
        categoryStrip.setOnTouchListener(new SearchFocusTouchListener(this));
        listView.setLoadMoreListener(new ShopLoadMoreListener(this));
        // Hooks touch dispatch on the activity's main layout, so touches anywhere on the screen
        // reach SearchTouchCallback, not just touches on this view.
        activity.mainLayout.setOndispatchTouchEvent(new SearchTouchCallback(this));
        new Thread(new ShopHomeLoadTask(this)).start();
    }

    /**
     * A new search starts from no items; a next page (reloadAll) adds to them.
     */
    public void searchItems(long cid, String tag, String keywords) {
        // For example, with currentPage 0 and a reloadAll left true, it becomes false and the list
        // is cleared. With currentPage 2 and reloadAll true, the loaded items stay and the next
        // page adds to them.
        if (currentPage == 0) {
            reloadAll = false;
        }
        if (!reloadAll) {
            allItems.clear();
        }
        // The cid and keywords parameters are not stored in the categoryId and keywords fields;
        // only the tag and keywords are recorded here, before the thread starts.
        lastTag = tag;
        lastKeywords = keywords;
        // The dialog is shown on the calling thread, so searchItems has to be called on the UI
        // thread.
        progressDialog.show();
        new Thread(new SearchItemsTask(this, cid, tag, keywords)).start();
    }

    /**
     * The shop's home is loaded: its name, categories and tags are shown, the search box is idle
     * and the first page of every category is searched.
     */
    public static void refreshView(WeShopShopHomeView view) {
        // The first line dereferences shopHome, so setShopHome must have been called before, or a
        // NullPointerException is thrown.
        view.activity.setHeader(view.shopHome.name, null);
        view.tagMenu.setTags(view.shopHome.tags);
        // Old labels are removed first, so calling refreshView again does not duplicate the
        // categories.
        view.categoryStrip.removeAllViews();
        // One listener serves every label; each label carries its FilterOption as its tag, so the
        // clicked category can be read from the clicked view.
        ShopCategoryClickListener listener = new ShopCategoryClickListener(view);
        for (int i = 0; i < view.shopHome.categories.size(); i++) {
            FilterOption category = (FilterOption) view.shopHome.categories.get(i);
            TextView label = new TextView(view.activity);
            label.setText(category.name);
            // Padding values are raw pixels, not density-independent units.
            label.setPadding(16, 8, 16, 8);
            label.setTag(category);
            label.setOnClickListener(listener);
            view.categoryStrip.addView(label);
        }
        // These are the search box's live layout params, changed in place to WRAP_CONTENT width;
        // the posted updater applies them on the handler's thread.
        RelativeLayout.LayoutParams idle = (RelativeLayout.LayoutParams) view.searchInput.getLayoutParams();
        idle.width = -2;
        view.handler.post(new SearchBoxLayoutUpdater(view, idle));
        // The first search uses the current categoryId with an empty tag and empty keywords;
        // whether items are cleared depends on currentPage at this moment.
        view.searchItems(view.categoryId, "", "");
    }

    /**
     * Rows of two items.
     */
    public static ArrayList groupItems(WeShopShopHomeView view, ArrayList items) {
        // For example, 5 items give rows [0,1], [2,3] and [4]; an empty list gives no rows.
        ArrayList rows = new ArrayList();
        for (int i = 0; i < items.size(); i += 2) {
            // Each subList is copied into its own ArrayList, because a subList view becomes
            // invalid once its source list is structurally changed, as allItems is on a new
            // search.
            rows.add(new ArrayList(items.subList(i, Math.min(i + 2, items.size()))));
        }
        return rows;
    }

    public static void showMessage(WeShopShopHomeView view, BaseActivity activity, String message) {
        // The OK button runs ShopHomeDialogDismissListener, which is given this view.
        new AlertDialog.Builder(activity).setTitle(R.string.comm_msg_title).setMessage(message)
                .setPositiveButton(R.string.alert_dialog_ok, new ShopHomeDialogDismissListener(view)).show();
    }

    public static BaseActivity getActivity(WeShopShopHomeView view) {
        return view.activity;
    }

    public static ActionItem getActionItem(WeShopShopHomeView view) {
        return view.actionItem;
    }

    public static EditText getSearchInput(WeShopShopHomeView view) {
        return view.searchInput;
    }

    public static TagMenu getTagMenu(WeShopShopHomeView view) {
        return view.tagMenu;
    }

    /**
     * The setters return the value they assign, just as the assignment expression does.
     */
    public static ShopHome setShopHome(WeShopShopHomeView view, ShopHome home) {
        return view.shopHome = home;
    }

    public static long getCategoryId(WeShopShopHomeView view) {
        return view.categoryId;
    }

    public static long setCategoryId(WeShopShopHomeView view, long id) {
        return view.categoryId = id;
    }

    public static String getKeywords(WeShopShopHomeView view) {
        return view.keywords;
    }

    public static String setKeywords(WeShopShopHomeView view, String keywords) {
        return view.keywords = keywords;
    }

    public static String getLastTag(WeShopShopHomeView view) {
        return view.lastTag;
    }

    public static String getLastKeywords(WeShopShopHomeView view) {
        return view.lastKeywords;
    }

    public static int getCurrentPage(WeShopShopHomeView view) {
        return view.currentPage;
    }

    public static int setCurrentPage(WeShopShopHomeView view, int page) {
        return view.currentPage = page;
    }

    public static int getPageCount(WeShopShopHomeView view) {
        return view.pageCount;
    }

    public static int setPageCount(WeShopShopHomeView view, int count) {
        return view.pageCount = count;
    }

    public static ArrayList getAllItems(WeShopShopHomeView view) {
        return view.allItems;
    }

    public static ArrayList getDisplayItems(WeShopShopHomeView view) {
        return view.displayItems;
    }

    public static ArrayList setDisplayItems(WeShopShopHomeView view, ArrayList items) {
        return view.displayItems = items;
    }

    public static boolean isReloadAll(WeShopShopHomeView view) {
        return view.reloadAll;
    }

    public static boolean setReloadAll(WeShopShopHomeView view, boolean reloadAll) {
        return view.reloadAll = reloadAll;
    }

    public static boolean isSearchPending(WeShopShopHomeView view) {
        return view.searchPending;
    }

    public static boolean setSearchPending(WeShopShopHomeView view, boolean pending) {
        return view.searchPending = pending;
    }

    public static boolean setEditing(WeShopShopHomeView view, boolean editing) {
        return view.editing = editing;
    }

    public static Handler getHandler(WeShopShopHomeView view) {
        return view.handler;
    }

    public static LoadingDialog getProgressDialog(WeShopShopHomeView view) {
        return view.progressDialog;
    }

    public static WeShopItemAdapter getItemAdapter(WeShopShopHomeView view) {
        return view.itemAdapter;
    }

    public static WeShopItemAdapter setItemAdapter(WeShopShopHomeView view, WeShopItemAdapter adapter) {
        return view.itemAdapter = adapter;
    }

    public static XListView getListView(WeShopShopHomeView view) {
        return view.listView;
    }
}

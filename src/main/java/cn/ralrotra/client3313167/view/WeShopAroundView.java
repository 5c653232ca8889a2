/*
 * Lists shops near the user, page by page. The constructor wires the search box, filter label and
 * list to listener helpers. setData then receives the activity, the request, the first page and
 * the district choices, builds the district popup and draws the list once on the calling thread.
 * Results from the load thread come back through refreshUi. Paging counters, loading flags,
 * keyword and district are state shared with the helpers through the static getters and setters.
 */
package cn.ralrotra.client3313167.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.ActionItem;
import unnamed.AdapterConfig;
import unnamed.AroundItemClickListener;
import unnamed.AroundScrollListener;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopsLoadTask;
import unnamed.AroundShopsUpdateTask;
import unnamed.DialogDismissListener;
import unnamed.FilterAdapter;
import unnamed.FilterItemClickListener;
import unnamed.FilterLabelClickListener;
import unnamed.FilterOption;
import unnamed.SearchBoxClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.ShopList;

/**
 * The shops around the user: a search box, a district filter and a list that loads the next page
 * when it is scrolled to its end. A tap on a shop opens its detail.
 */
public class WeShopAroundView extends LinearLayout {
    public InputMethodManager inputManager;
    /**
     * Static, so every instance shares one popup: each setData replaces it, and getFilterPopup
     * returns null until the first setData.
     */
    private static PopupWindow filterPopup;
    private BaseActivity activity;
    private ActionItem request;
    private ShopList loadResult;
    /**
     * Grows as pages arrive; setData appends its first page here, and nothing in this class clears
     * it.
     */
    private ArrayList shops = new ArrayList();
    private ArrayList filterItems = new ArrayList();
    private FilterOption district;
    private String keyword = "";
    /**
     * Pages are counted from 1.
     */
    private int currentPage = 1;
    private int totalPages;
    private int lastScrollIndex;
    private boolean loading;
    private boolean loadingMore;
    private AdapterConfig config;
    private AroundShopAdapter aroundAdapter;
    private Runnable loadTask;
    private Handler handler = new Handler();
    private EditText searchEdit;
    private View hintView;
    private TextView filterLabel;
    private ListView listView;

    public WeShopAroundView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.weshop_around, this);
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        inputManager = (InputMethodManager) context.getSystemService("input_method");
        loadTask = new AroundShopsLoadTask(this);
        // The config is built around an AroundScrollListener, and the config itself is set as the
        // list's scroll listener below.
        config = new AdapterConfig(new AroundScrollListener(this));
        searchEdit = (EditText) findViewById(R.id.aroundSearch);
        hintView = findViewById(R.id.aroundSearchHint);
        filterLabel = (TextView) findViewById(R.id.aroundFilter);
        listView = (ListView) findViewById(R.id.aroundList);
        listView.setOnScrollListener(config);
        listView.setOnItemClickListener(new AroundItemClickListener(this));
        searchEdit.setOnClickListener(new SearchBoxClickListener(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
        filterLabel.setOnClickListener(new FilterLabelClickListener(this));
    }

    /**
     * The page shown is the one loaded for the first of the given districts, or for every
     * district when none is given; the server's districts are then the filter's choices.
     */
    public void setData(BaseActivity activity, ArrayList districts, ActionItem action, ShopList shopList) {
        // The activity is null until this point, so getActivity returns null for any helper that
        // runs before setData.
        this.activity = activity;
        // With caller districts [east, west], the filter offers those two, east is the current
        // choice and its name becomes the label. With [], the server's districts fill the filter,
        // district stays null and the label keeps its layout text.
        filterItems = districts.isEmpty() ? shopList.districts : districts;
        district = districts.isEmpty() ? null : (FilterOption) districts.get(0);
        if (district != null) {
            filterLabel.setText(district.name);
        }
        request = action;
        loadResult = shopList;
        shops.addAll(shopList.shops);
        ListView filterList = new ListView(activity);
        filterList.setAdapter(new FilterAdapter(this, activity, filterItems));
        filterList.setOnItemClickListener(new FilterItemClickListener(this));
        // -2 is WRAP_CONTENT for width and height; true makes the popup focusable, so it takes key
        // and touch input while shown.
        filterPopup = new PopupWindow(filterList, -2, -2, true);
        // Runs the update straight away on the calling thread, unlike refreshUi, which posts it.
        new AroundShopsUpdateTask(this).run();
    }

    public static BaseActivity getActivity(WeShopAroundView view) {
        return view.activity;
    }

    public static ArrayList getShops(WeShopAroundView view) {
        return view.shops;
    }

    public static AdapterConfig getConfig(WeShopAroundView view) {
        return view.config;
    }

    public static EditText getSearchEdit(WeShopAroundView view) {
        return view.searchEdit;
    }

    public static View getHintView(WeShopAroundView view) {
        return view.hintView;
    }

    public static int getLastScrollIndex(WeShopAroundView view) {
        return view.lastScrollIndex;
    }

    public static int setLastScrollIndex(WeShopAroundView view, int index) {
        return view.lastScrollIndex = index;
    }

    public static int getCurrentPage(WeShopAroundView view) {
        return view.currentPage;
    }

    public static int setPage(WeShopAroundView view, int page) {
        return view.currentPage = page;
    }

    public static int incrementPage(WeShopAroundView view) {
        // Advances before returning, so from page 1 it returns 2.
        return ++view.currentPage;
    }

    public static int getTotalPages(WeShopAroundView view) {
        return view.totalPages;
    }

    public static int setTotalPages(WeShopAroundView view, int pages) {
        return view.totalPages = pages;
    }

    public static boolean isLoading(WeShopAroundView view) {
        return view.loading;
    }

    public static boolean setLoading(WeShopAroundView view, boolean loading) {
        return view.loading = loading;
    }

    public static boolean setLoadingMore(WeShopAroundView view, boolean loadingMore) {
        return view.loadingMore = loadingMore;
    }

    public static Runnable getLoadTask(WeShopAroundView view) {
        return view.loadTask;
    }

    public static FilterOption getDistrict(WeShopAroundView view) {
        return view.district;
    }

    public static FilterOption setSelectedFilter(WeShopAroundView view, FilterOption district) {
        return view.district = district;
    }

    public static ArrayList getFilterItems(WeShopAroundView view) {
        return view.filterItems;
    }

    public static TextView getFilterLabel(WeShopAroundView view) {
        return view.filterLabel;
    }

    public static PopupWindow getFilterPopup() {
        return filterPopup;
    }

    public static String getKeyword(WeShopAroundView view) {
        return view.keyword;
    }

    public static String setKeyword(WeShopAroundView view, String keyword) {
        return view.keyword = keyword;
    }

    public static ActionItem getRequest(WeShopAroundView view) {
        return view.request;
    }

    public static ShopList getLoadResult(WeShopAroundView view) {
        return view.loadResult;
    }

    public static ShopList setLoadResult(WeShopAroundView view, ShopList result) {
        return view.loadResult = result;
    }

    public static AroundShopAdapter getAroundAdapter(WeShopAroundView view) {
        return view.aroundAdapter;
    }

    public static AroundShopAdapter setAroundAdapter(WeShopAroundView view, AroundShopAdapter adapter) {
        return view.aroundAdapter = adapter;
    }

    public static ListView getListView(WeShopAroundView view) {
        return view.listView;
    }

    /**
     * Called from the load thread: the list is updated on the UI thread.
     */
    public static void refreshUi(WeShopAroundView view) {
        // The handler was created in the constructor, so the update runs on the thread that built
        // this view.
        view.handler.post(new AroundShopsUpdateTask(view));
    }

    public static void showError(WeShopAroundView view, BaseActivity activity, String message) {
        // The OK button's listener is given this view, so what happens on dismissal is left to
        // DialogDismissListener.
        new AlertDialog.Builder(activity).setTitle(R.string.comm_msg_title).setMessage(message)
                .setPositiveButton(R.string.alert_dialog_ok, new DialogDismissListener(view)).show();
    }
}

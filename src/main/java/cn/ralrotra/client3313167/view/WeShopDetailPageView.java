/*
 * Presents one shop item, and, through a second constructor, a grid of all buyer pictures. The
 * item constructor inflates the page hidden and wires every button, tab and the panel arrow to
 * helper listeners. It then registers a WeShopDetailLoader as the activity's refresh callback and
 * triggers it. bind fills the page from the loaded WeShopDetail, starts a shop image thread on
 * each call and starts the album thread only once. The panel's flags, the reply target and the
 * data tasks are held here for the helpers.
 */
package cn.ralrotra.client3313167.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.component.MyGallery;
import cn.ralrotra.client3313167.component.MyRange;
import unnamed.ActionItem;
import unnamed.BuyersTabClickListener;
import unnamed.CommentsTabClickListener;
import unnamed.DensityUtils;
import unnamed.DetailPanelClickListener;
import unnamed.EnterShopClickListener;
import unnamed.FirstShopLinkClickListener;
import unnamed.ImageListAdapter;
import unnamed.PicturesClickListener;
import unnamed.PicturesTabClickListener;
import unnamed.SecondShopLinkClickListener;
import unnamed.ShopContactClickListener;
import unnamed.ShopDetailCommentAdapter;
import unnamed.ShopIdClickListener;
import unnamed.ShopImageClickListener;
import unnamed.ShopImageLoader;
import unnamed.ShopLink;
import unnamed.ShopOwnerClickListener;
import unnamed.ShopTouchListener;
import unnamed.SkuItem;
import unnamed.ThirdShopLinkClickListener;
import unnamed.WeShopDetail;
import unnamed.WeShopDetailAlbumItemListener;
import unnamed.WeShopDetailAutoScroller;
import unnamed.WeShopDetailDataListener;
import unnamed.WeShopDetailDataTask;
import unnamed.WeShopDetailImageAdapter;
import unnamed.WeShopDetailLoader;
import unnamed.WeShopDetailParams;
import unnamed.WeShopDetailRecommendTask;
import unnamed.WeShopDetailSendListener;
import unnamed.WeShopDetailToggleListener;

/**
 * A shop item: its album, the shop card and links, three tabs (latest comments, picture details,
 * buyers), a comment box and the buy panel that slides up from below.
 */
public class WeShopDetailPageView extends LinearLayout {
    /**
     * Ids of the three shop link views; bind pairs LINKS[i] with item.links[i], and the first,
     * second and third listeners are fixed to them in that order.
     */
    private static final int[] LINKS = {R.id.detail_link1, R.id.detail_link2, R.id.detail_link3};
    private BaseActivity activity;
    private WeShopDetail detail;
    private WeShopDetailDataListener dataListener;
    private WeShopDetailDataTask dataTask;
    private WeShopDetailRecommendTask recommendTask;
    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread, whichever thread
     * posts it.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private InputMethodManager inputManager;
    private MyGallery gallery;
    /**
     * Started only on the first bind and interrupted when the view leaves the window; it stays
     * null before that and in the pictures constructor.
     */
    private Thread scroller;
    private boolean scrollFlag;
    private boolean scrollingBackward;
    private View buyPanel;
    private View buyPanelArrow;
    /**
     * Starts TRUE, which matches the panel being translated below its place during construction.
     */
    private Boolean buyPanelHidden = Boolean.TRUE;
    private boolean animating;
    private MyRange buyCount;
    private Spinner typeSpinner;
    private ListView commentList;
    private ShopDetailCommentAdapter commentAdapter;
    private EditText replyEdit;
    private String replyPrefix;
    private long replyId;
    private long commentId;
    /**
     * tabs and pages are parallel: tab i belongs to page i.
     */
    private View[] tabs;
    private View[] pages;

    public WeShopDetailPageView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        inflate(activity, R.layout.weshop_detail_page, this);
        // INVISIBLE keeps the layout's space but hides the empty page until bind sets it VISIBLE.
        setVisibility(INVISIBLE);
        inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        gallery = (MyGallery) findViewById(R.id.detail_gallery);
        // The album's height is 73.9% of the screen width by integer arithmetic: a 1080-pixel-wide
        // screen gives 1080 * 739 / 1000 = 798.
        gallery.getLayoutParams().height = activity.screenWidth * 739 / 1000;
        gallery.setOnItemClickListener(new WeShopDetailAlbumItemListener(this));
        buyPanel = findViewById(R.id.detail_buy_panel);
        // Starts the panel 120 dp below its laid-out place; offsetPanel deltas adding up to that
        // many pixels bring its translation back to 0.
        buyPanel.setTranslationY(DensityUtils.dipToPx(activity, 120));
        buyPanelArrow = findViewById(R.id.detail_buy_arrow);
        buyPanelArrow.setOnClickListener(new WeShopDetailToggleListener(this));
        findViewById(R.id.detail_buy).setOnClickListener(new DetailPanelClickListener(this));
        buyCount = (MyRange) findViewById(R.id.detail_count);
        typeSpinner = (Spinner) findViewById(R.id.detail_sku);
        commentList = (ListView) findViewById(R.id.detail_comments);
        replyEdit = (EditText) findViewById(R.id.detail_comment_input);
        findViewById(R.id.detail_comment_send).setOnClickListener(new WeShopDetailSendListener(this));
        findViewById(R.id.detail_shop_name).setOnClickListener(new ShopIdClickListener(this));
        findViewById(R.id.detail_shop_owner).setOnClickListener(new ShopOwnerClickListener(this));
        findViewById(R.id.detail_shop_contact).setOnClickListener(new ShopContactClickListener(this));
        findViewById(R.id.detail_enter_shop).setOnClickListener(new EnterShopClickListener(this));
        findViewById(R.id.detail_shop_image).setOnClickListener(new ShopImageClickListener(this));
        findViewById(R.id.detail_link1).setOnClickListener(new FirstShopLinkClickListener(this));
        findViewById(R.id.detail_link2).setOnClickListener(new SecondShopLinkClickListener(this));
        findViewById(R.id.detail_link3).setOnClickListener(new ThirdShopLinkClickListener(this));
        findViewById(R.id.detail_pictures_more).setOnClickListener(new PicturesClickListener(this));
        tabs = new View[]{findViewById(R.id.detail_tab0), findViewById(R.id.detail_tab1), findViewById(R.id.detail_tab2)};
        pages = new View[]{findViewById(R.id.detail_page0), findViewById(R.id.detail_page1), findViewById(R.id.detail_page2)};
        tabs[0].setOnClickListener(new CommentsTabClickListener(this));
        tabs[1].setOnClickListener(new PicturesTabClickListener(this));
        tabs[2].setOnClickListener(new BuyersTabClickListener(this));
        // Must come after both arrays are filled, since setTab reads them; the first tab is shown
        // by default.
        setTab(0);
        // Created before loader.onAction below, so it is already set if anything reached through
        // the loader asks getDataListener for it.
        dataListener = new WeShopDetailDataListener(this);
        WeShopDetailLoader loader = new WeShopDetailLoader(this, new WeShopDetailParams(item));
        activity.refreshCallback = loader;
        activity.touchListener = new ShopTouchListener(this);
        // The loader is registered as the refresh callback before this first call, so a later
        // refresh goes to the same loader.
        loader.onAction();
    }

    /**
     * The "all pictures" page: every buyer picture of an item in a grid.
     */
    public WeShopDetailPageView(BaseActivity activity, ArrayList pictures) {
        super(activity);
        this.activity = activity;
        // Only the activity and the grid are set here; gallery, tabs, pages, panel and the other
        // fields stay null in this instance.
        GridView grid = new GridView(activity);
        // Eight columns across, and the grid fills the view both ways (-1 is MATCH_PARENT).
        grid.setNumColumns(8);
        grid.setAdapter(new WeShopDetailImageAdapter(this, pictures));
        addView(grid, new LayoutParams(-1, -1));
    }

    /**
     * Shows a loaded item. The album starts stepping on the first load.
     */
    public void bind(WeShopDetail item) {
        // detail is null only before the first bind, so first is true once; later binds refresh
        // the views but start no second album thread.
        boolean first = detail == null;
        detail = item;
        setVisibility(VISIBLE);
        ((TextView) findViewById(R.id.detail_title)).setText(item.title);
        ((TextView) findViewById(R.id.detail_price)).setText(item.price);
        ((TextView) findViewById(R.id.detail_description)).setText(item.description);
        ((TextView) findViewById(R.id.detail_shop_name)).setText(item.shop.name);
        // Each bind makes new adapters, which replace those of the previous item.
        gallery.setAdapter(new ImageListAdapter(this, item.album.pictures));
        ((ListView) findViewById(R.id.detail_pictures_list)).setAdapter(new ImageListAdapter(this, item.detailPictures));
        ((GridView) findViewById(R.id.detail_pictures)).setAdapter(new WeShopDetailImageAdapter(this, item.pictures));
        // Shows one link view per item link and hides the rest: with two links, link1 and link2
        // get their action titles and link3 is hidden with empty text; links past the third are
        // never shown.
        for (int i = 0; i < LINKS.length; i++) {
            TextView link = (TextView) findViewById(LINKS[i]);
            link.setVisibility(i < item.links.size() ? VISIBLE : GONE);
            link.setText(i < item.links.size() ? ((ShopLink) item.links.get(i)).action.title : "");
        }
        typeSpinner.setAdapter(new ArrayAdapter<SkuItem>(activity, android.R.layout.simple_spinner_item, item.skus));
        // With no SKUs the spinner is hidden, and getSkuId then returns 0 because nothing is
        // selected.
        typeSpinner.setVisibility(item.skus.isEmpty() ? GONE : VISIBLE);
        // The count control's upper bound follows the item's stock.
        buyCount.setMax(item.stock);
        commentAdapter = new ShopDetailCommentAdapter(this, item.comments);
        commentList.setAdapter(commentAdapter);
        // When the comment list is empty, the status layout shows in its place, with the text set
        // on the next line.
        commentList.setEmptyView(findViewById(R.id.detail_status));
        ((TextView) findViewById(R.id.detail_status_text)).setText(R.string.commit_status_before_comment);
        // A new image thread starts on every bind, not only the first.
        new Thread(new ShopImageLoader(this)).start();
        if (first) {
            scroller = new Thread(new WeShopDetailAutoScroller(this));
            scroller.start();
        }
    }

    /**
     * A page taken off the screen stops stepping its album.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The thread is null if bind never ran; once interrupted it is not restarted, because bind
        // starts it only on the first load.
        if (scroller != null) {
            scroller.interrupt();
        }
    }

    public void setTab(int index) {
        // The loop runs over pages.length, so tabs must hold at least as many views.
        for (int i = 0; i < pages.length; i++) {
            pages[i].setVisibility(i == index ? VISIBLE : GONE);
            tabs[i].setSelected(i == index);
        }
    }

    public static BaseActivity getActivity(WeShopDetailPageView view) {
        return view.activity;
    }

    public static WeShopDetail getHolder(WeShopDetailPageView view) {
        return view.detail;
    }

    public static MyGallery getGallery(WeShopDetailPageView view) {
        return view.gallery;
    }

    public static void setScrollFlag(WeShopDetailPageView view, boolean value) {
        view.scrollFlag = value;
    }

    public static boolean isScrollingBackward(WeShopDetailPageView view) {
        return view.scrollingBackward;
    }

    public static void setScrollingBackward(WeShopDetailPageView view, boolean value) {
        view.scrollingBackward = value;
    }

    public static View getBuyPanel(WeShopDetailPageView view) {
        return view.buyPanel;
    }

    public static View getBuyPanelArrow(WeShopDetailPageView view) {
        return view.buyPanelArrow;
    }

    public static Boolean isBuyPanelHidden(WeShopDetailPageView view) {
        return view.buyPanelHidden;
    }

    public static void setBuyPanelHidden(WeShopDetailPageView view, Boolean value) {
        view.buyPanelHidden = value;
    }

    public static boolean isAnimating(WeShopDetailPageView view) {
        return view.animating;
    }

    public static void setAnimating(WeShopDetailPageView view, boolean value) {
        view.animating = value;
    }

    /**
     * A positive delta moves the panel up, toward open.
     */
    public static void offsetPanel(WeShopDetailPageView view, int delta) {
        // Subtracts from translationY: from 120 px, a delta of 50 gives 70 px, and a delta of -50
        // gives 170 px.
        view.buyPanel.setTranslationY(view.buyPanel.getTranslationY() - delta);
    }

    public static ActionItem getBuyAction(WeShopDetailPageView view) {
        // Reads the loaded detail, which is null until the first bind.
        return view.detail.buyAction;
    }

    public static long getSkuId(WeShopDetailPageView view) {
        SkuItem sku = (SkuItem) view.typeSpinner.getSelectedItem();
        // Zero stands for no selection, for example when the item has no SKUs.
        return sku == null ? 0 : sku.id;
    }

    public static MyRange getBuyCountView(WeShopDetailPageView view) {
        return view.buyCount;
    }

    public static boolean isTypeSpinnerShown(WeShopDetailPageView view) {
        // isShown also checks every ancestor, so it is false while the page itself is hidden, not
        // only when bind hid the spinner.
        return view.typeSpinner.isShown();
    }

    public static Spinner getTypeSpinner(WeShopDetailPageView view) {
        return view.typeSpinner;
    }

    public static ListView getCommentListView(WeShopDetailPageView view) {
        return view.commentList;
    }

    public static View getCommentListLayout(WeShopDetailPageView view) {
        // Returns the same list view as getCommentListView.
        return view.commentList;
    }

    public static ShopDetailCommentAdapter getCommentAdapter(WeShopDetailPageView view) {
        return view.commentAdapter;
    }

    public static void setCommentAdapter(WeShopDetailPageView view, ShopDetailCommentAdapter adapter) {
        view.commentAdapter = adapter;
    }

    public static View getStatusLayout(WeShopDetailPageView view) {
        // Looked up afresh on every call rather than kept in a field.
        return view.findViewById(R.id.detail_status);
    }

    public static TextView getStatusTextView(WeShopDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_status_text);
    }

    public static ImageView getShopImageView(WeShopDetailPageView view) {
        return (ImageView) view.findViewById(R.id.detail_shop_image);
    }

    public static Handler getMainHandler(WeShopDetailPageView view) {
        return view.mainHandler;
    }

    public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
        // The view argument is not used; the message goes straight to the given activity.
        activity.showMessage(message);
    }

    public static EditText getReplyEditText(WeShopDetailPageView view) {
        return view.replyEdit;
    }

    public static String getReplyPrefix(WeShopDetailPageView view) {
        return view.replyPrefix;
    }

    public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
        view.replyPrefix = prefix;
    }

    public static long getReplyId(WeShopDetailPageView view) {
        return view.replyId;
    }

    public static void setReplyId(WeShopDetailPageView view, long id) {
        view.replyId = id;
    }

    public static long getCommentId(WeShopDetailPageView view) {
        return view.commentId;
    }

    public static void setCommentId(WeShopDetailPageView view, long id) {
        view.commentId = id;
    }

    public static InputMethodManager getInputManager(WeShopDetailPageView view) {
        return view.inputManager;
    }

    public static WeShopDetailDataListener getDataListener(WeShopDetailPageView view) {
        return view.dataListener;
    }

    public static WeShopDetailDataTask getDataTask(WeShopDetailPageView view) {
        return view.dataTask;
    }

    public static void setDataTask(WeShopDetailPageView view, WeShopDetailDataTask task) {
        view.dataTask = task;
    }

    public static WeShopDetailRecommendTask getRecommendTask(WeShopDetailPageView view) {
        return view.recommendTask;
    }

    public static void setRecommendTask(WeShopDetailPageView view, WeShopDetailRecommendTask task) {
        view.recommendTask = task;
    }
}

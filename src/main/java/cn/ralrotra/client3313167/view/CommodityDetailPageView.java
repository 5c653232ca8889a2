/*
 * Builds the product screen from the commodity_detail layout, shows a loading dialog and starts
 * retryTask on a new thread as soon as it is constructed. Work that touches views goes through a
 * handler bound to the main looper: setUI posts a binder carrying the stored page data, and
 * showStatusDialog ends a failed load with a choice dialog. The static accessors let other classes
 * read and write this view's private state, such as the page data, the loading flag and the four
 * action slots, and find its child views by id. Both activity callbacks are overwritten here, so
 * the last view of this kind built for an activity is the one that receives its refresh and
 * reload.
 */
package cn.ralrotra.client3313167.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.DetailPageAssigner;
import unnamed.DetailPageBinder;
import unnamed.DetailPageRefresher;
import unnamed.HtmlLoadTask;
import unnamed.ItemDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.PageData;
import unnamed.StatusChoiceListener;
import unnamed.StatusResult;

/**
 * A product page: its pictures, prices and stock, up to three action buttons, a banner,
 * thumbnails of related items, a share button and the detail text. It loads itself from the
 * item's page address.
 */
public class CommodityDetailPageView extends FrameLayout {
    /**
     * Host screen, used for dialogs and for the header; setActivity can replace it.
     */
    private BaseActivity activity;
    /**
     * The item this page was opened for, read by other classes through getActionItem.
     */
    private ActionItem actionItem;
    /**
     * Result of the latest load, null until setPageData stores one; setUI passes whatever is here
     * at the moment it is called, so the data must be stored first.
     */
    private PageData pageData;
    /**
     * Read and written through isLoading and setLoading; showStatusDialog clears it when a load
     * has failed.
     */
    private boolean loading;
    private Dialog loadingDialog;
    /**
     * Bound to the main looper, so runnables posted here run on the UI thread whatever thread
     * posts them.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The constructor starts this runnable on a new thread; getRetryTask hands out the same
     * instance so it can be run again.
     */
    private Runnable retryTask = new HtmlLoadTask(this);
    /**
     * The four action slots are written by setName, setPrice, setOriginalPrice and setStock
     * respectively and read back by the matching get...Action accessors.
     */
    private ActionItem primaryAction;
    private ActionItem secondaryAction;
    private ActionItem tertiaryAction;
    private ActionItem bannerAction;
    /**
     * Picture addresses, null until setImageUrls stores them.
     */
    private String[] imageUrls;
    private ArrayList thumbnails;

    /**
     * Order matters: the layout is inflated before any child lookup can run, and the loading
     * dialog is already showing when the load thread starts, so showStatusDialog has a dialog to
     * dismiss.
     */
    public CommodityDetailPageView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        actionItem = item;
        LayoutInflater.from(activity).inflate(R.layout.commodity_detail, this);
        activity.refreshCallback = new DetailPageRefresher(this);
        activity.reloadCallback = new DetailPageAssigner(this);
        loadingDialog = LoadingDialog.create(activity);
        loadingDialog.show();
        new Thread(retryTask).start();
    }

    /**
     * Called on the loading thread: the page is bound on the UI thread.
     */
    public void setUI(BaseActivity activity, String content) {
        // The page data is read now, on the calling thread, not when the binder later runs; a
        // setPageData after this call does not reach this binder.
        handler.post(new DetailPageBinder(this, getPageData(this), activity));
    }

    /**
     * Shows a failed status with its actions and a retry.
     */
    public void showStatusDialog(BaseActivity activity, StatusResult status) {
        // The load is marked over and the spinner closed before the choices appear; the dialog is
        // built on the activity passed in, which need not be the stored one.
        loading = false;
        loadingDialog.dismiss();
        // The labels come from the status, and the same array goes to the listener so a tapped
        // index can be mapped back to its label.
        CharSequence[] choices = StatusChoiceListener.choices(activity, status);
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(choices, new ItemDialogClickListener(this, status, activity, choices)).show();
    }

    /**
     * Puts the product's name in the header and the page's detail text below the product.
     */
    public static void applyPageData(CommodityDetailPageView view, PageData data) {
        // A null result or an unsuccessful status changes nothing, so the page keeps whatever it
        // showed before.
        if (data != null && data.status.success) {
            // product.name must be non-null, since equals is called on it; an empty name leaves
            // the header as it was.
            if (!data.product.name.equals("")) {
                view.activity.setHeader(data.product.name, null);
            }
            // The server address for an empty host type is the base, so relative links and images
            // in the detail html resolve against it; the html is read as utf-8 and no history url
            // is passed.
            getContentView(view).loadDataWithBaseURL(AppConfig.getServerUrl(view.activity, ""), data.detail.content, "text/html", "utf-8", null);
        }
    }

    public static BaseActivity getActivity(CommodityDetailPageView view) {
        return view.activity;
    }

    /**
     * Setters here return the value they assign, as a Java assignment does.
     */
    public static BaseActivity setActivity(CommodityDetailPageView view, BaseActivity activity) {
        return view.activity = activity;
    }

    public static ActionItem getActionItem(CommodityDetailPageView view) {
        return view.actionItem;
    }

    public static PageData getPageData(CommodityDetailPageView view) {
        return view.pageData;
    }

    public static PageData setPageData(CommodityDetailPageView view, PageData data) {
        return view.pageData = data;
    }

    public static boolean isLoading(CommodityDetailPageView view) {
        return view.loading;
    }

    public static boolean setLoading(CommodityDetailPageView view, boolean loading) {
        return view.loading = loading;
    }

    public static Dialog getLoadingDialog(CommodityDetailPageView view) {
        return view.loadingDialog;
    }

    public static Handler getHandler(CommodityDetailPageView view) {
        return view.handler;
    }

    public static Runnable getRetryTask(CommodityDetailPageView view) {
        return view.retryTask;
    }

    public static ActionItem setName(CommodityDetailPageView view, ActionItem action) {
        return view.primaryAction = action;
    }

    public static ActionItem getPrimaryAction(CommodityDetailPageView view) {
        return view.primaryAction;
    }

    public static ActionItem setPrice(CommodityDetailPageView view, ActionItem action) {
        return view.secondaryAction = action;
    }

    public static ActionItem getSecondaryAction(CommodityDetailPageView view) {
        return view.secondaryAction;
    }

    public static ActionItem setOriginalPrice(CommodityDetailPageView view, ActionItem action) {
        return view.tertiaryAction = action;
    }

    public static ActionItem getTertiaryAction(CommodityDetailPageView view) {
        return view.tertiaryAction;
    }

    public static ActionItem setStock(CommodityDetailPageView view, ActionItem action) {
        return view.bannerAction = action;
    }

    public static ActionItem getBannerAction(CommodityDetailPageView view) {
        return view.bannerAction;
    }

    public static String[] getImageUrls(CommodityDetailPageView view) {
        return view.imageUrls;
    }

    public static String[] setImageUrls(CommodityDetailPageView view, String[] urls) {
        return view.imageUrls = urls;
    }

    public static ArrayList getThumbnails(CommodityDetailPageView view) {
        return view.thumbnails;
    }

    public static ArrayList setThumbnails(CommodityDetailPageView view, ArrayList thumbnails) {
        return view.thumbnails = thumbnails;
    }

    /**
     * Each view getter looks its child up by id on every call instead of caching it; findViewById
     * returns null when the layout has no such id, and the cast then passes the null through.
     */
    public static ImageView getThumbnailView(CommodityDetailPageView view) {
        return (ImageView) view.findViewById(R.id.detail_image);
    }

    public static TextView getNameView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_name);
    }

    public static TextView getPriceView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_price);
    }

    public static TextView getOriginalPriceView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_original_price);
    }

    public static TextView getStrikeView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_strike);
    }

    public static TextView getSaleView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_sale);
    }

    public static TextView getStockView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_stock);
    }

    public static TextView getBrandView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_brand);
    }

    public static View getPrimaryButton(CommodityDetailPageView view) {
        return view.findViewById(R.id.detail_primary);
    }

    public static TextView getPrimaryText(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_primary_text);
    }

    public static View getSecondaryContainer(CommodityDetailPageView view) {
        return view.findViewById(R.id.detail_secondary);
    }

    public static TextView getSecondaryTitleView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_secondary_title);
    }

    public static TextView getSecondarySubtitleView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_secondary_subtitle);
    }

    public static TextView getSecondaryDetailView(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_secondary_detail);
    }

    public static View getTertiaryButton(CommodityDetailPageView view) {
        return view.findViewById(R.id.detail_tertiary);
    }

    public static TextView getTertiaryText(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_tertiary_text);
    }

    /**
     * getBannerContainer and getBannerView look up the same detail_banner id, so they return the
     * same view.
     */
    public static View getBannerContainer(CommodityDetailPageView view) {
        return view.findViewById(R.id.detail_banner);
    }

    public static View getBannerView(CommodityDetailPageView view) {
        return view.findViewById(R.id.detail_banner);
    }

    public static ImageView getBannerImage(CommodityDetailPageView view) {
        return (ImageView) view.findViewById(R.id.detail_banner_image);
    }

    public static TextView getBannerText(CommodityDetailPageView view) {
        return (TextView) view.findViewById(R.id.detail_banner_text);
    }

    public static ImageView getBannerIcon(CommodityDetailPageView view) {
        return (ImageView) view.findViewById(R.id.detail_banner_icon);
    }

    /**
     * getThumbnailContainer and getThumbnailList look up the same detail_thumbnails id; the list
     * getter casts it to GridView, so the layout must use a GridView there.
     */
    public static View getThumbnailContainer(CommodityDetailPageView view) {
        return view.findViewById(R.id.detail_thumbnails);
    }

    public static GridView getThumbnailList(CommodityDetailPageView view) {
        return (GridView) view.findViewById(R.id.detail_thumbnails);
    }

    public static ImageView getShareButton(CommodityDetailPageView view) {
        return (ImageView) view.findViewById(R.id.detail_share);
    }

    /**
     * The WebView that applyPageData fills with the detail html.
     */
    public static WebView getContentView(CommodityDetailPageView view) {
        return (WebView) view.findViewById(R.id.detail_content);
    }
}

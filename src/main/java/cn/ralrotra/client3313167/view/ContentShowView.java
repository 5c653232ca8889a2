/*
 * Builds the reader from the contentshow layout, wires touch, click and download listeners,
 * installs its menu helper and activity callbacks, then shows a progress dialog and runs
 * loadContent on a new thread. State lives in public fields so the listener and loader classes can
 * read and change it directly: the current address and page, the Refresh flag, two history stacks,
 * the night mode flag and the body html in webcontent. getHtml wraps webcontent in styles drawn
 * from the htmlshow preferences, and reloadMenu rebuilds the options menu from the same
 * preferences. Dialogs prepared on another thread are shown through mHandler.
 */
package cn.ralrotra.client3313167.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.Stack;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.ActionItem;
import unnamed.ContentActionItemClickListener;
import unnamed.ContentBackClickListener;
import unnamed.ContentCloseMenuListener;
import unnamed.ContentDialogShowRunnable;
import unnamed.ContentDownloadListener;
import unnamed.ContentForwardClickListener;
import unnamed.ContentInfoAction;
import unnamed.ContentLoader;
import unnamed.ContentMenuClickListener;
import unnamed.ContentNightModeMenuListener;
import unnamed.ContentNoOptimizeMenuListener;
import unnamed.ContentOpenInBrowserListener;
import unnamed.ContentRefreshClickListener;
import unnamed.ContentReloadAction;
import unnamed.ContentShowImgMenuListener;
import unnamed.ContentShowMenuHelper;
import unnamed.ContentTextSizeMenuListener;
import unnamed.ContentToolbarTouchListener;
import unnamed.ContentTouchListener;
import unnamed.LoadingDialog;
import unnamed.ShareInfo;
import unnamed.StatusResult;

/**
 * The article reader: the server's pages shown in a WebView with the reader's text size, night
 * mode and image settings, a toolbar, and floating back and menu buttons once the page is touched.
 */
public class ContentShowView extends RelativeLayout {
    public BaseActivity context;
    public ActionItem ai;
    public WebView webView;
    public View toolbar;
    public View menu;
    public View goback;
    public ImageView forward;
    public Button share;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * view.
     */
    public Handler mHandler = new Handler();
    public Runnable loadContent = new ContentLoader(this);
    public boolean loading;
    /**
     * historyback holds the pages behind the current one and historyforward those left by back;
     * back and forward move entries between the two.
     */
    public Stack historyback = new Stack();
    public Stack historyforward = new Stack();
    public boolean IsOrgURL;
    public String OrgURL = "";
    public String url = "";
    public String NavID = "";
    /**
     * A string flag that refresh sets to "1" before loading again.
     */
    public String Refresh = "0";
    /**
     * Page number counted from 1; refresh resets it to 1.
     */
    public int CurrentPage = 1;
    /**
     * getHtml colours the page from this field, while reloadMenu labels its item from the
     * NightMode preference.
     */
    public boolean NightMode;
    public String webUrl;
    public SharedPreferences p;
    public int screenwidth;
    public int screenHeight;
    public ShareInfo contentshowInfo;
    public Dialog progressDialog;
    /**
     * Body html that getHtml inserts as it stands, with no escaping.
     */
    public StringBuilder webcontent = new StringBuilder();
    public Menu mMenu;
    public AlertDialog dialog;
    public float x1;
    public float x2;
    public int webviewtool_y;
    public boolean canscroll;
    public boolean change;

    /**
     * The menu helper and both callbacks overwrite any set on this activity by an earlier screen,
     * and all listeners are attached before the first load starts.
     */
    public ContentShowView(BaseActivity context, ActionItem ai) {
        super(context);
        this.context = context;
        this.ai = ai;
        inflate(context, R.layout.contentshow, this);
        webView = (WebView) findViewById(R.id.content_web);
        toolbar = findViewById(R.id.content_toolbar);
        menu = findViewById(R.id.content_menu);
        goback = findViewById(R.id.content_goback);
        forward = (ImageView) findViewById(R.id.content_forward);
        share = (Button) findViewById(R.id.content_share);
        // Mode 0 is Context.MODE_PRIVATE; text size, night mode, image and optimize settings are
        // read from this file.
        p = context.getSharedPreferences("htmlshow", 0);
        screenwidth = context.screenWidth;
        screenHeight = context.screenHeight;
        progressDialog = LoadingDialog.create(context);
        webView.setOnTouchListener(new ContentTouchListener(this, ai));
        webView.setDownloadListener(new ContentDownloadListener(this));
        goback.setOnTouchListener(new ContentToolbarTouchListener(this));
        menu.setOnClickListener(new ContentMenuClickListener(this));
        findViewById(R.id.content_back).setOnClickListener(new ContentBackClickListener(this));
        forward.setOnClickListener(new ContentForwardClickListener(this));
        findViewById(R.id.content_refresh).setOnClickListener(new ContentRefreshClickListener(this));
        context.menuHelper = new ContentShowMenuHelper(this);
        context.refreshCallback = new ContentInfoAction(this);
        context.reloadCallback = new ContentReloadAction(this);
        progressDialog.show();
        new Thread(loadContent).start();
    }

    /**
     * The WebView keeps the pages; historyback mirrors them so that the first page closes the
     * screen instead.
     */
    public void back() {
        // historyback must hold an entry, since pop on an empty Stack throws EmptyStackException;
        // the page left is kept in historyforward for forward.
        historyforward.push(historyback.pop());
        webView.goBack();
    }

    public void forward() {
        // Nothing happens when the WebView has no forward page; when historyforward is empty the
        // WebView still goes forward but historyback gets no entry.
        if (webView.canGoForward()) {
            if (!historyforward.isEmpty()) {
                historyback.push(historyforward.pop());
            }
            webView.goForward();
        }
    }

    public void refresh() {
        // Runs loadContent again on another thread from the first page, with Refresh flagged; the
        // progress dialog is shown on the calling thread.
        Refresh = "1";
        CurrentPage = 1;
        progressDialog.show();
        new Thread(loadContent).start();
    }

    public void reloadMenu(boolean hasOrgUrl) {
        // mMenu must already be set; the menu is cleared and rebuilt so each label matches the
        // stored setting.
        mMenu.clear();
        mMenu.add(R.string.changetxtsize).setOnMenuItemClickListener(new ContentTextSizeMenuListener(this));
        mMenu.add(p.getBoolean("NightMode", false) ? R.string.nightmode_on : R.string.nightmode_off)
                .setOnMenuItemClickListener(new ContentNightModeMenuListener(this));
        // A missing ShowImg counts as 1, giving no_showimg; a stored 0 gives showimg_1.
        mMenu.add(p.getInt("ShowImg", 1) == 0 ? R.string.showimg_1 : R.string.no_showimg)
                .setOnMenuItemClickListener(new ContentShowImgMenuListener(this));
        // A missing NoOptimize counts as 0, giving use_optimize.
        mMenu.add(p.getInt("NoOptimize", 0) == 0 ? R.string.use_optimize : R.string.no_optimize)
                .setOnMenuItemClickListener(new ContentNoOptimizeMenuListener(this));
        // The open-in-browser item is added only when the caller passes true.
        if (hasOrgUrl) {
            mMenu.add(R.string.open_in_browser).setOnMenuItemClickListener(new ContentOpenInBrowserListener(this));
        }
        mMenu.add(R.string.alert_dialog_ok).setOnMenuItemClickListener(new ContentCloseMenuListener(this));
    }

    /**
     * The loaded pages styled by the settings: text size, night colours, and images hidden when
     * ShowImg is 0.
     */
    public String getHtml() {
        // The size is stored as a platform style id: Small gives 14px, Medium 18px and any other
        // value 22px, and a missing setting counts as Small.
        int size = p.getInt("txtSize", android.R.style.TextAppearance_Small);
        String fontSize = size == android.R.style.TextAppearance_Small ? "14px" : size == android.R.style.TextAppearance_Medium ? "18px" : "22px";
        // Example: Medium in night mode with ShowImg 0 gives
        // body{font-size:18px;background:#000;color:#ccc}img{display:none}.
        return "<html><head><style>body{font-size:" + fontSize + (NightMode ? ";background:#000;color:#ccc" : "") + "}"
                + (p.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "") + "</style></head><body>" + webcontent + "</body></html>";
    }

    /**
     * Called on the loader's thread: the dialog is shown through mHandler.
     */
    public void GetActionDialog(Context ctx, StatusResult status) {
        // The choice labels come from the status; the listener gets the same array so a tap maps
        // back to its label.
        CharSequence[] items = status.options(ctx, R.string.alert_dialog_ok);
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setTitle(status.message)
                .setItems(items, new ContentActionItemClickListener(this, status, ctx, items));
        // The builder is made on the calling thread; only show is posted to mHandler.
        mHandler.post(new ContentDialogShowRunnable(this, builder));
    }
}

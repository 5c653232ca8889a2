/*
 * Holds a vertical LinearLayout drawn by a ModuleRenderer and a JavaScript-enabled WebView,
 * stacked in the same frame. It is built from a bare context and stays empty until bind supplies
 * the activity, item and module page, installs refresh and reload callbacks and posts a
 * ModuleContentUpdater. reload shows the progress dialog and runs loadTask on a new thread;
 * showStatus ends a failed load with a choice dialog, and completeRefresh closes the dialog and
 * sets the item's title as header.
 */
package cn.ralrotra.client3313167.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.ActionItem;
import unnamed.LoadingDialog;
import unnamed.ModuleContentUpdater;
import unnamed.ModuleDownloadListener;
import unnamed.ModuleItemClickListener;
import unnamed.ModuleLoadTask;
import unnamed.ModulePage;
import unnamed.ModuleRefreshListener;
import unnamed.ModuleReloadListener;
import unnamed.ModuleRenderer;
import unnamed.ModuleWebViewClient;
import unnamed.StatusResult;

/**
 * A module page: its html in a WebView, or its text and actions drawn natively.
 */
public class ModulePageView extends FrameLayout {
    /**
     * Activity, item and module are null until bind; completeRefresh, getModuleId and
     * getModuleParams need them set.
     */
    private BaseActivity activity;
    private ActionItem item;
    private ModulePage module;
    /**
     * Posts to the looper of the thread that builds the view; getHandler and getErrorHandler both
     * return it.
     */
    private Handler handler = new Handler();
    private Runnable loadTask = new ModuleLoadTask(this);
    private Dialog progressDialog;
    private LinearLayout contentView;
    private WebView webView;
    private ModuleRenderer renderer;
    private boolean loading;

    /**
     * The WebView is added after the layout, so in this FrameLayout it is drawn on top of it.
     */
    public ModulePageView(Context context) {
        super(context);
        progressDialog = LoadingDialog.create(context);
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        renderer = new ModuleRenderer(contentView);
        webView = new WebView(context);
        // The cookie sync manager is created before the WebView loads anything.
        CookieSyncManager.createInstance(context);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new ModuleWebViewClient(this));
        webView.setDownloadListener(new ModuleDownloadListener(this));
        addView(contentView);
        addView(webView);
    }

    /**
     * Must run before reload, completeRefresh or the module accessors, which read the activity and
     * item stored here.
     */
    public void bind(BaseActivity activity, ActionItem item, ModulePage page) {
        this.activity = activity;
        this.item = item;
        this.module = page;
        activity.refreshCallback = new ModuleRefreshListener(this);
        activity.reloadCallback = new ModuleReloadListener(this);
        // The update runs later on the handler's thread, after bind has returned.
        handler.post(new ModuleContentUpdater(this));
    }

    /**
     * The status dialog of a failed load: its actions, a retry unless it is disabled, and close.
     */
    public void showStatus(BaseActivity activity, StatusResult status) {
        // The load is marked over and the dialog closed before the choices appear; the listener
        // gets the same array so a tap maps back to its label.
        loading = false;
        progressDialog.dismiss();
        CharSequence[] items = status.options(activity, R.string.alert_dialog_ok);
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new ModuleItemClickListener(this, status, activity, items)).show();
    }

    public static void showModule(ModulePageView v) {
        // The same step that ends bind, for showing a module stored later through setModule.
        v.handler.post(new ModuleContentUpdater(v));
    }

    public static void reload(ModulePageView v) {
        v.progressDialog.show();
        new Thread(v.loadTask).start();
    }

    public static void completeRefresh(ModulePageView v) {
        // The header title comes from the item, so it needs bind to have run first.
        v.progressDialog.dismiss();
        v.activity.setHeader(v.item.title, null);
    }

    public static BaseActivity getActivity(ModulePageView v) {
        return v.activity;
    }

    public static ModulePage getModule(ModulePageView v) {
        return v.module;
    }

    public static void setModule(ModulePageView v, ModulePage module) {
        v.module = module;
    }

    /**
     * The module's id is the item's apiName, and its parameters below are the item's actionParam.
     */
    public static String getModuleId(ModulePageView v) {
        return v.item.apiName;
    }

    public static String getModuleParams(ModulePageView v) {
        return v.item.actionParam;
    }

    public static View getContentView(ModulePageView v) {
        return v.contentView;
    }

    public static WebView getWebView(ModulePageView v) {
        return v.webView;
    }

    public static ModuleRenderer getRenderer(ModulePageView v) {
        return v.renderer;
    }

    public static boolean isLoading(ModulePageView v) {
        return v.loading;
    }

    public static void setLoading(ModulePageView v, boolean loading) {
        v.loading = loading;
    }

    public static Handler getHandler(ModulePageView v) {
        return v.handler;
    }

    public static Handler getErrorHandler(ModulePageView v) {
        return v.handler;
    }

    public static Runnable getLoadTask(ModulePageView v) {
        return v.loadTask;
    }

    public static Dialog getProgressDialog(ModulePageView v) {
        return v.progressDialog;
    }
}

/*
 * Shows a person's html in a WebView that fills the frame. The constructor installs refresh and
 * reload callbacks and starts the first load through reload, which shows the progress dialog and
 * runs loadTask on a new thread. showContent posts the html to the handler for display, and
 * showStatus ends a failed load with a choice dialog. The loaded PageData and the loading flag are
 * exposed through the static accessors.
 */
package cn.ralrotra.client3313167.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.FrameLayout;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.ActionItem;
import unnamed.HtmlContentRunnable;
import unnamed.LoadingDialog;
import unnamed.PageData;
import unnamed.PersonDetailLoadTask;
import unnamed.PersonDetailRefreshListener;
import unnamed.PersonDetailReloadListener;
import unnamed.PersonDialogChoiceListener;
import unnamed.StatusResult;

/**
 * A person's page, HTML that the server makes for the item's source.
 */
public class PersonDetailPageView extends FrameLayout {
    private BaseActivity activity;
    private ActionItem request;
    private PageData result;
    private boolean loading;
    /**
     * Posts to the looper of the thread that builds the view.
     */
    private Handler handler = new Handler();
    private LoadingDialog progressDialog;
    /**
     * One task instance, reused by every reload.
     */
    private PersonDetailLoadTask loadTask;
    private WebView webView;

    public PersonDetailPageView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        this.request = item;
        webView = new WebView(activity);
        addView(webView);
        progressDialog = LoadingDialog.create(activity);
        loadTask = new PersonDetailLoadTask(this);
        activity.refreshCallback = new PersonDetailRefreshListener(this);
        activity.reloadCallback = new PersonDetailReloadListener(this);
        // Runs last, once the WebView, dialog, task and callbacks all exist.
        reload(this, activity);
    }

    /**
     * The failed status in a dialog: its actions, then a retry unless the server forbids it.
     */
    public void showStatus(BaseActivity act, StatusResult status) {
        // The flag is cleared and the dialog closed first; unlike the other pages, the listener
        // gets the status but not the label array.
        loading = false;
        progressDialog.dismiss();
        new AlertDialog.Builder(act).setTitle(status.message)
                .setItems(status.options(act, R.string.alert_dialog_ok), new PersonDialogChoiceListener(this, status, act)).show();
    }

    public static void reload(PersonDetailPageView view, BaseActivity act) {
        view.progressDialog.show();
        // Every call starts a new thread with the same task object.
        new Thread(view.loadTask).start();
    }

    public static void showContent(PersonDetailPageView view, BaseActivity act, String html) {
        // The html is handed over as it stands and shown on the handler's thread, not the
        // caller's.
        view.handler.post(new HtmlContentRunnable(act, view.webView, html));
    }

    public static BaseActivity getActivity(PersonDetailPageView view) {
        return view.activity;
    }

    public static ActionItem getRequest(PersonDetailPageView view) {
        return view.request;
    }

    public static PageData getResult(PersonDetailPageView view) {
        return view.result;
    }

    public static void setResult(PersonDetailPageView view, PageData result) {
        view.result = result;
    }

    public static boolean isLoading(PersonDetailPageView view) {
        return view.loading;
    }

    public static void setLoading(PersonDetailPageView view, boolean loading) {
        view.loading = loading;
    }

    public static Handler getHandler(PersonDetailPageView view) {
        return view.handler;
    }

    public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
        return view.progressDialog;
    }

    public static Runnable getLoadTask(PersonDetailPageView view) {
        return view.loadTask;
    }
}

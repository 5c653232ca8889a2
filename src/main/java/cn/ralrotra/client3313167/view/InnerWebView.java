/*
 * A WebView built for one item: it turns on JavaScript, creates the cookie sync manager, installs
 * its page, chrome and download handlers and the activity's result callback, then loads the item's
 * address at once.
 */
package cn.ralrotra.client3313167.view;

import android.os.Handler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;

import java.util.Stack;

import cn.ralrotra.client3313167.BaseActivity;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.InnerWebViewDownloadListener;
import unnamed.FileChooserChromeClient;
import unnamed.InnerWebResultListener;
import unnamed.InnerWebViewClient;

/**
 * The embedded browser: opens the item's web address (its SourceID; a path is on the server).
 */
public class InnerWebView extends WebView {
    public BaseActivity context;
    /**
     * Created with no looper argument, so it posts to the looper of the thread that builds the
     * view.
     */
    public Handler mHandler = new Handler();
    public Stack historyback = new Stack();
    public String OrgTitle = "";
    public ValueCallback mUploadMessage;

    public InnerWebView(BaseActivity context, ActionItem item) {
        super(context);
        this.context = context;
        getSettings().setJavaScriptEnabled(true);
        CookieSyncManager.createInstance(context);
        setWebViewClient(new InnerWebViewClient(this));
        setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
        setDownloadListener(new InnerWebViewDownloadListener(this));
        context.resultCallback = new InnerWebResultListener(this);
        // A sourceId that starts with "/" is joined to the server address for the item's hostType;
        // any other value is loaded as it stands, so sourceId must be non-null.
        loadUrl(item.sourceId.startsWith("/") ? AppConfig.getServerUrl(context, item.hostType) + item.sourceId : item.sourceId);
    }
}

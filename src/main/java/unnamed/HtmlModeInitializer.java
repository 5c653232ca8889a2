/*
 * Sets up the HTML-mode screen of HtmlModeActivity. It resets the title, takes the start URL from
 * webModeInfo, binds the toolbar buttons, configures the WebView and loads the URL. Every listener
 * created here receives this initializer, which gives it a way back to the holder and the
 * activity. Toolbar handlers are attached only when showToolbar is set; otherwise the toolbar and
 * its close and menu buttons are hidden.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client3313167.HtmlModeActivity;
import cn.ralrotra.client3313167.JavascriptInterface;
import cn.ralrotra.client3313167.R;

final class HtmlModeInitializer implements Runnable {

    /**
     * Holder through which every step reaches the activity.
     */
    final HtmlModeHolder owner;

    HtmlModeInitializer(HtmlModeHolder holder) {
        owner = holder;
    }

    public final void run() {
        owner.activity.title = "";

        owner.activity.urlText = owner.activity.webModeInfo.url;

        // Each toolbar view is stored on the activity through a static setter, so the getters
        // below and the listeners can find it; the setters must run before any getter is used.
        HtmlModeActivity.setToolbar(owner.activity, (LinearLayout) owner.activity.findViewById(R.id.htmltoolbar));
        HtmlModeActivity.setBackButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.backbutton));
        HtmlModeActivity.setForwardButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.forwardbutton));
        HtmlModeActivity.setMenuButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.menubutton));
        HtmlModeActivity.setRefreshButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.refreshbutton));
        HtmlModeActivity.setCloseButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.closebutton));
        HtmlModeActivity.setHomeButton(owner.activity, (ImageView) owner.activity.findViewById(R.id.homebutton));

        // The home button is hidden in both branches.
        HtmlModeActivity.getHomeButton(owner.activity).setVisibility(View.GONE);

        if (owner.activity.webModeInfo.showToolbar) {
            // Back, forward, refresh and close respond to clicks; close and menu also get touch
            // listeners.
            HtmlModeActivity.getBackButton(owner.activity).setOnClickListener(new HtmlBackClickListener(HtmlModeInitializer.this));
            HtmlModeActivity.getForwardButton(owner.activity).setOnClickListener(new HtmlForwardClickListener(HtmlModeInitializer.this));
            HtmlModeActivity.getRefreshButton(owner.activity).setOnClickListener(new HtmlRefreshClickListener(HtmlModeInitializer.this));
            HtmlModeActivity.getCloseButton(owner.activity).setOnClickListener(new HtmlCloseClickListener(HtmlModeInitializer.this));
            HtmlModeActivity.getCloseButton(owner.activity).setOnTouchListener(new HtmlCloseButtonTouchListener(HtmlModeInitializer.this));
            HtmlModeActivity.getMenuButton(owner.activity).setOnTouchListener(new HtmlMenuButtonTouchListener(HtmlModeInitializer.this));
        } else {
            // Without a toolbar, no button listeners are attached at all.
            HtmlModeActivity.getCloseButton(owner.activity).setVisibility(View.GONE);
            HtmlModeActivity.getMenuButton(owner.activity).setVisibility(View.GONE);
            HtmlModeActivity.getToolbar(owner.activity).setVisibility(View.GONE);
        }

        // The WebView is assigned before any setting is applied, because all the following lines
        // read activity.webView.
        owner.activity.webView = (WebView) owner.activity.findViewById(R.id.webView1);

        // JavaScript is enabled for pages, while saving form data and passwords is turned off and
        // zoom is disabled.
        owner.activity.webView.getSettings().setJavaScriptEnabled(true);
        owner.activity.webView.getSettings().setSaveFormData(false);
        owner.activity.webView.getSettings().setSavePassword(false);
        owner.activity.webView.getSettings().setSupportZoom(false);
        owner.activity.webView.setScrollBarStyle(android.view.View.SCROLLBARS_INSIDE_OVERLAY);
        owner.activity.webView.requestFocus(View.FOCUS_DOWN);

        // Database and DOM storage let page scripts keep local data.
        owner.activity.webView.getSettings().setDatabaseEnabled(true);
        owner.activity.webView.getSettings().setDomStorageEnabled(true);

        owner.activity.webView.setWebChromeClient(new HtmlChromeClient(HtmlModeInitializer.this, new WebChromeClient()));
        owner.activity.webView.setOnTouchListener(new HtmlFocusTouchListener(HtmlModeInitializer.this));
        owner.activity.webView.setDownloadListener(new HtmlDownloadListener(HtmlModeInitializer.this));
        owner.activity.webView.getSettings().setSupportMultipleWindows(false);
        owner.activity.webView.getSettings().setUseWideViewPort(true);
        owner.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        owner.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes a JavascriptInterface bound to the activity to page scripts under the name
        // "zhuievent".
        owner.activity.webView.addJavascriptInterface(new JavascriptInterface(owner.activity), "zhuievent");

        owner.activity.webView.setWebViewClient(new HtmlWebViewClient(HtmlModeInitializer.this));
        // Loading of network images starts out blocked.
        owner.activity.webView.getSettings().setBlockNetworkImage(true);

        // The URL is loaded last, after every client, listener and setting is in place, so the
        // first page sees this configuration.
        owner.activity.webView.loadUrl(owner.activity.urlText);

        // Logs the loaded URL under the "ZhuiDebug" tag.
        AppUtils.log("ZhuiDebug", owner.activity.urlText);
    }
}

/*
 * Bridge from the web-app page to HtmlModeActivity: each call from the page is posted to the
 * activity's handler, where HtmlToolbarToggleRunnable applies the value.
 */
package cn.ralrotra.client3313167;

import unnamed.HtmlToolbarToggleRunnable;

/**
 * The web-app page's "zhuievent" object: toggle("hide") hides the toolbar and shows the floating
 * buttons, anything else shows the toolbar again.
 */
public class JavascriptInterface {
    private HtmlModeActivity activity;

    public JavascriptInterface(HtmlModeActivity activity) {
        this.activity = activity;
    }

    /**
     * Only methods with this annotation can be called from the page's script.
     */
    @android.webkit.JavascriptInterface
    public void toggle(String value) {
        // Script calls arrive on a background thread, so the work is posted to the handler and
        // runs on the UI thread.
        activity.handler.post(new HtmlToolbarToggleRunnable(activity, value));
    }
}

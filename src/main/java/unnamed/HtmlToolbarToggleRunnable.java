/*
 * Switches the web-app screen on the UI thread between its toolbar and the floating close and menu
 * buttons; the value "hide" hides the toolbar.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.HtmlModeActivity;

public final class HtmlToolbarToggleRunnable implements Runnable {
    private HtmlModeActivity activity;
    private String value;

    public HtmlToolbarToggleRunnable(HtmlModeActivity activity, String value) {
        this.activity = activity;
        this.value = value;
    }

    public final void run() {
        // Any value other than "hide", null included, shows the toolbar and hides both floating
        // buttons.
        int floating = "hide".equals(value) ? View.VISIBLE : View.GONE;
        HtmlModeActivity.getToolbar(activity).setVisibility(floating == View.VISIBLE ? View.GONE : View.VISIBLE);
        HtmlModeActivity.getCloseButton(activity).setVisibility(floating);
        HtmlModeActivity.getMenuButton(activity).setVisibility(floating);
    }
}

/*
 * Click handler of the HTML mode close control that uses the touch-gesture flags kept on the
 * activity. If either flag is set, the click only resets both. Otherwise it acts like the back
 * button and, when there is no history, confirms the exit through HtmlModeCloseExitListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3313167.HtmlModeActivity;

/**
 * Closes the page: goes back a page, or on the first page asks whether to exit. A tap or drag on
 * the floating button is already answered by its touch listener, which leaves the ready or
 * finished flag set; such a click only clears the flag.
 */
final class HtmlCloseClickListener implements View.OnClickListener {
    final HtmlModeInitializer owner;

    HtmlCloseClickListener(HtmlModeInitializer owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        HtmlModeActivity activity = owner.owner.activity;
        // Both flags are cleared together, so the next plain click goes back or asks again.
        if (HtmlModeActivity.isReady(activity) || HtmlModeActivity.isFinished(activity)) {
            HtmlModeActivity.setReady(activity, false);
            HtmlModeActivity.setFinished(activity, false);
        } else if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            new AlertDialog.Builder(activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165375)
                    .setPositiveButton(2131165221, new HtmlModeCloseExitListener(this)).setNegativeButton(2131165222, null).show();
        }
    }
}

/*
 * Handles a tap on the loaded ad image; the task supplies both the activity and the item list.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.HtmlModeActivity;

final class AdvImageClickListener implements View.OnClickListener {
    private AdvImageLoadTask task;

    AdvImageClickListener(AdvImageLoadTask task) {
        this.task = task;
    }

    public final void onClick(View view) {
        // With no items a click does nothing. Otherwise it opens the first item, cancels the
        // pending runnable and hides the root layout.
        if (this.task.items.size() > 0) {
            ActionNavigator.navigate(this.task.activity, (ActionItem) this.task.items.get(0), null);
            // Removing the pending runnable keeps it from still running once the item has been
            // opened.
            this.task.activity.handler.removeCallbacks(HtmlModeActivity.getPendingRunnable(this.task.activity));
            HtmlModeActivity.getRootLayout(this.task.activity).setVisibility(View.GONE);
        }
    }
}

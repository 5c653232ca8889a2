/*
 * Closes the loading dialog and shows a dialog with the app icon, the update title and the
 * server's message.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3313167.OptionListActivity;
import cn.ralrotra.client3313167.R;

/**
 * Offers the new version; "update" opens its download address.
 */
final class UpdateFoundRunnable implements Runnable {
    final UpdateCheckTask task;
    private String message;
    /**
     * Package-visible so UpdateDownloadListener can open it.
     */
    final String url;

    UpdateFoundRunnable(UpdateCheckTask task, String message, String url) {
        this.task = task;
        this.message = message;
        this.url = url;
    }

    public final void run() {
        OptionListActivity activity = this.task.parent.owner.activity;
        OptionListActivity.getLoadingDialog(activity).dismiss();
        // The negative button has no listener, so it only closes the dialog.
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.app_update_title).setMessage(this.message)
                .setPositiveButton(2131165269, new UpdateDownloadListener(this)).setNegativeButton(2131165270, null).show();
    }
}

/*
 * Closes the update check's loading dialog and shows the status message as a long toast.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3313167.OptionListActivity;

/**
 * No newer version, or the server said no: its message is shown.
 */
final class UpdateFailedRunnable implements Runnable {
    private UpdateCheckTask task;
    private UpdateInfo info;

    UpdateFailedRunnable(UpdateCheckTask task, UpdateInfo info) {
        this.task = task;
        this.info = info;
    }

    public final void run() {
        // The loading dialog is closed first so it does not stay over the toast.
        OptionListActivity.getLoadingDialog(this.task.parent.owner.activity).dismiss();
        Toast.makeText(this.task.parent.owner.activity, this.info.status.message, Toast.LENGTH_LONG).show();
    }
}

package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3313167.OptionListActivity;
import cn.ralrotra.client3313167.R;

/**
 * Ends a failed update check: the loading dialog closes and a long toast shows the connect-failure
 * text and the error's message.
 */
final class UpdateErrorRunnable implements Runnable {
    private UpdateCheckTask task;
    private Exception error;

    UpdateErrorRunnable(UpdateCheckTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    public final void run() {
        OptionListActivity activity = this.task.parent.owner.activity;
        OptionListActivity.getLoadingDialog(activity).dismiss();
        // A null message is printed as the word null by the string concatenation.
        Toast.makeText(activity, activity.getString(R.string.api_connect_failed) + " " + this.error.getMessage(), Toast.LENGTH_LONG).show();
    }
}

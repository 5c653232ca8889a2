/*
 * On click shows the option list's loading dialog, then starts UpdateCheckTask on a new thread;
 * the task reaches the activity through owner.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.OptionListActivity;

/**
 * The version row: asks the server for a newer version.
 */
final class CheckUpdateListener implements View.OnClickListener {
    final OptionListAdapter owner;

    CheckUpdateListener(OptionListAdapter owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        OptionListActivity.getLoadingDialog(this.owner.activity).show();
        new Thread(new UpdateCheckTask(this)).start();
    }
}

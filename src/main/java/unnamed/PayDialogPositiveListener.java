/*
 * Keeps the pay task only to reach its activity, which is the activity the plugin install is
 * started from.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Installs the missing UnionPay plugin.
 */
final class PayDialogPositiveListener implements DialogInterface.OnClickListener {
    private PayAsyncTask task;

    PayDialogPositiveListener(PayAsyncTask task) {
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        PluginPayHelper.installUPPayPlugin(task.activity);
    }
}

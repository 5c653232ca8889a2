/*
 * Confirm handler for the dialog reached from the close button: it sets RESULT_OK on the activity,
 * calls exitApp, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3313167.MyApplication;

final class HtmlModeCloseExitListener implements DialogInterface.OnClickListener {

    private HtmlCloseClickListener owner;

    HtmlModeCloseExitListener(HtmlCloseClickListener listener) {
        owner = listener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Follows the owner links up from the close listener to reach the activity.
        owner.owner.owner.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        // System.exit ends the process, so no later code runs.
        System.exit(0);
    }
}

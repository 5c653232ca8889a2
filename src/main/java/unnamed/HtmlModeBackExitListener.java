/*
 * Confirm handler for the dialog reached from the back button: it marks the activity's result as
 * OK, asks the application to exit, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3313167.MyApplication;

final class HtmlModeBackExitListener implements DialogInterface.OnClickListener {

    private HtmlBackClickListener owner;

    HtmlModeBackExitListener(HtmlBackClickListener listener) {
        owner = listener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Follows the owner links up from the back listener to the activity.
        owner.owner.owner.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        // System.exit stops the process, so nothing after this line runs.
        System.exit(0);
    }
}

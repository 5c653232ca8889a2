/*
 * Confirms an exit dialog: it sets RESULT_OK on the activity reached through its two owner links,
 * asks the application to exit, and then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client3313167.MyApplication;

final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    private HtmlCloseButtonTouchListener parent;

    ExitDialogClickListener(HtmlCloseButtonTouchListener parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {
        this.parent.owner.owner.activity.setResult(Activity.RESULT_OK);
        MyApplication.instance.exitApp();
        // Ends the process even if activities remain after exitApp.
        System.exit(0);
    }
}

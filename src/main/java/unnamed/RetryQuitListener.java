/*
 * Builds a failure dialog whose two buttons share one listener; that listener tells them apart by
 * the button constant it receives.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.ralrotra.client3313167.R;

/**
 * The dialog of a failed load: retry, or leave the screen.
 */
public final class RetryQuitListener implements DialogInterface.OnClickListener {
    private Activity activity;
    private ReloadCallback retry;

    RetryQuitListener(Activity activity, ReloadCallback retry) {
        this.activity = activity;
        this.retry = retry;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Only the positive button reloads; the negative button, labelled with the OK text, and
        // any other code finish the screen.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            retry.onReload();
        } else {
            activity.finish();
        }
    }

    public static void show(Activity activity, Exception error, ReloadCallback retry) {
        RetryQuitListener listener = new RetryQuitListener(activity, retry);
        // The message is the exception's own text, so its wording comes from whatever raised it.
        new AlertDialog.Builder(activity).setIcon(R.drawable.icon).setTitle(R.string.comm_msg_title).setMessage(error.getMessage())
                .setPositiveButton(R.string.retry_btn_text, listener).setNegativeButton(R.string.alert_dialog_ok, listener).show();
    }
}

/*
 * Builds and handles the list dialog shown for a failed status. show gives an AlertDialog the
 * status message as its title and the labels from choices as its items. The same status goes to
 * the listener, so a tapped index maps back to an action or to the retry entry.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3313167.R;

/**
 * The dialog of a failed status: its actions, then a retry unless the status forbids one.
 */
public final class StatusChoiceListener implements DialogInterface.OnClickListener {
    private Context context;
    private StatusResult status;
    private ReloadCallback retry;

    StatusChoiceListener(Context context, StatusResult status, ReloadCallback retry) {
        this.context = context;
        this.status = status;
        this.retry = retry;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // Indexes below the action count are actions; the only index past them is the retry entry,
        // which exists only when retry is allowed.
        if (which < status.actions.size()) {
            ActionNavigator.navigate(context, (ActionItem) status.actions.get(which), null);
        } else {
            retry.onReload();
        }
    }

    public static CharSequence[] choices(Context context, StatusResult status) {
        // With two actions and retry allowed the array holds three entries, and tapping entry 2
        // calls onReload.
        CharSequence[] choices = new CharSequence[status.actions.size() + (status.retryDisabled ? 0 : 1)];
        for (int i = 0; i < choices.length; i++) {
            choices[i] = i < status.actions.size() ? ((ActionItem) status.actions.get(i)).title : context.getString(R.string.retry_btn_text);
        }
        return choices;
    }

    public static void show(Activity activity, StatusResult status, ReloadCallback retry) {
        new AlertDialog.Builder(activity).setTitle(status.message).setItems(choices(activity, status), new StatusChoiceListener(activity, status, retry)).show();
    }
}

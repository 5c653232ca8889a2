/*
 * Cancel handler of the update or notice dialog shown by UpdateDialogRunnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.main;

/**
 * "Don't show again" on a notice stores it as seen; "later" on an update leaves it to come back.
 */
final class UpdateDialogCancelListener implements DialogInterface.OnClickListener {
    private UpdateDialogRunnable owner;

    UpdateDialogCancelListener(UpdateDialogRunnable owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        // An empty updateUrl means a notice rather than an update; only then are its ID and date
        // stored in the owner's preferences.
        if (this.owner.updateUrl.equals("")) {
            main.getPreferences(this.owner.owner).putString("NotifyLastID", this.owner.notifyId);
            main.getPreferences(this.owner.owner).putString("NotifyLastCheckDate", this.owner.notifyDate);
        }
    }
}

/*
 * Positive button of the update dialog: it records the notice id and date in main's preferences,
 * then opens the update URL with a VIEW intent if one was given.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.ralrotra.client3313167.main;

final class UpdateDialogOkListener implements DialogInterface.OnClickListener {
    private UpdateDialogRunnable owner;

    UpdateDialogOkListener(UpdateDialogRunnable owner) {
	super();
	this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
	main.getPreferences(this.owner.owner).putString("NotifyLastID", this.owner.notifyId);
	main.getPreferences(this.owner.owner).putString("NotifyLastCheckDate", this.owner.notifyDate);
        // With an empty updateUrl, recording the id and date is all this button does; no activity
        // is started.
        if(!this.owner.updateUrl.equals("")) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.owner.updateUrl));
            this.owner.owner.startActivity(intent);
        }
    }
}

/*
 * Shows a notice alert with the server message and keeps the URL, id and date for its button
 * listeners. With an update URL the buttons use two fixed resource strings; with an empty URL they
 * switch to the got_it and dontagain texts. The positive button is handled by
 * UpdateDialogOkListener and the negative by UpdateDialogCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.main;

public final class UpdateDialogRunnable implements Runnable {
    final main owner;
    final String updateUrl;
    private String message;
    final String notifyId;
    final String notifyDate;

    public UpdateDialogRunnable(main owner, String updateUrl, String message, String notifyId, String notifyDate) {
	super();
	this.owner = owner;
	this.updateUrl = updateUrl;
	this.message = message;
	this.notifyId = notifyId;
	this.notifyDate = notifyDate;
    }

    public final void run() {
        String positiveText = this.owner.getString(2131165269);
        String negativeText = this.owner.getString(2131165270);
        // An empty URL means a notice with no download, the same empty check
        // UpdateDialogOkListener uses to skip opening a link.
        if(this.updateUrl.equals("")) {
            positiveText = this.owner.getString(R.string.got_it_btn_text);
            negativeText = this.owner.getString(R.string.dontagain_btn_text);
        }

	new AlertDialog.Builder(this.owner).setIcon(R.drawable.icon).setTitle(R.string.app_update_title).setMessage(this.message).setPositiveButton(positiveText, new UpdateDialogOkListener(this)).setNegativeButton(negativeText, new UpdateDialogCancelListener(this)).show();
    }
}

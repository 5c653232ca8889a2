/*
 * Reaches the content view through owner.loader.view; any button other than positive, the negative
 * one included, closes the activity.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Retry loads the content again; Exit closes the screen.
 */
final class ContentErrorDialogListener implements DialogInterface.OnClickListener {
	private LoadErrorRunnable2 owner;

	ContentErrorDialogListener(LoadErrorRunnable2 owner) {
		this.owner = owner;
	}

	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			// The progress dialog is shown before the thread starts, so the retry shows its
			// progress at once.
			owner.loader.view.progressDialog.show();
			new Thread(owner.loader.view.loadContent).start();
		} else {
			owner.loader.view.context.finish();
		}
	}
}

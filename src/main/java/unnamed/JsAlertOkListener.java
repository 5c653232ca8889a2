/*
 * OK button of a page dialog: it only dismisses the dialog, and the client is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class JsAlertOkListener implements DialogInterface.OnClickListener {
	JsAlertOkListener(FileChooserChromeClient client) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}

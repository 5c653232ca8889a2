/*
 * Cancel button of a page dialog: it only dismisses the dialog, and the owner is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class JsAlertCancelListener implements DialogInterface.OnClickListener {
    JsAlertCancelListener(HtmlChromeClient owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

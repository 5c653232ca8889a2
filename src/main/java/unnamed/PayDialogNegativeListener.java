/*
 * Closes the dialog and does nothing else; the pay task passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

final class PayDialogNegativeListener implements DialogInterface.OnClickListener {
    PayDialogNegativeListener(PayAsyncTask task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

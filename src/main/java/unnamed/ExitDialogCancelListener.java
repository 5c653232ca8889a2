/*
 * A dialog button handler that dismisses the dialog and does nothing more.
 */
package unnamed;

import android.content.DialogInterface;

final class ExitDialogCancelListener implements DialogInterface.OnClickListener {
    ExitDialogCancelListener(HtmlCloseButtonTouchListener owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

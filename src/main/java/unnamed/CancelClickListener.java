/*
 * Dialog button handler that dismisses whichever dialog it is attached to, whatever button was
 * pressed.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Closes a page's alert.
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
    CancelClickListener(AlertChromeClient owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

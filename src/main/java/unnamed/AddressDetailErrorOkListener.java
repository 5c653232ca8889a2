/*
 * An OK button handler for the address error dialog that only dismisses the dialog that was
 * clicked.
 */
package unnamed;

import android.content.DialogInterface;

final class AddressDetailErrorOkListener implements DialogInterface.OnClickListener {
    AddressDetailErrorOkListener(AddressDetailErrorDialog dialog) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * OK button handler for the address list error dialog; a click only dismisses that dialog.
 */
package unnamed;

import android.content.DialogInterface;

final class AddressMgtErrorOkListener implements DialogInterface.OnClickListener {
    AddressMgtErrorOkListener(AddressMgtLoadTask task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

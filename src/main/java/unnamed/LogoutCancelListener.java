/*
 * Dismisses whatever dialog calls it, whichever button was pressed. Nothing from the constructor
 * argument is kept.
 */
package unnamed;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener {
    LogoutCancelListener(UserLogoutClickListener owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

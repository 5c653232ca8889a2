/*
 * Dismisses whatever dialog calls it, whichever button was pressed. Nothing from the constructor
 * argument is kept.
 */
package unnamed;

import android.content.DialogInterface;

final class LoginPromptCancelListener implements DialogInterface.OnClickListener {
    LoginPromptCancelListener(UserLogoutClickListener owner) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

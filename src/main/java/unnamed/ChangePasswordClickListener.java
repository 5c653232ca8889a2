/*
 * Click handler for the change-password OK button. It holds the layout and both password fields,
 * and starts a ChangePasswordRunnable on a new thread so the request runs off the UI thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3313167.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {

    /**
     * parent and both fields are package-visible because ChangePasswordRunnable reads them
     * directly.
     */
    final ChangePasswordLayout parent;

    final EditText oldPassword;
    final EditText newPassword;

    /**
     * The activity argument is not stored; the runnable reaches the activity through parent.
     */
    ChangePasswordClickListener(ChangePasswordLayout changepasswordlayout, ChangePasswordActivity changepasswordactivity, EditText oldPasswordEdit, EditText newPasswordEdit) {
        parent = changepasswordlayout;
        oldPassword = oldPasswordEdit;
        newPassword = newPasswordEdit;
    }

    public final void onClick(View view) {
        (new Thread(new ChangePasswordRunnable(ChangePasswordClickListener.this))).start();
    }
}

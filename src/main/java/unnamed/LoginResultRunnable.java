/*
 * Shows a finished login's status message as a long toast on the activity reached through the
 * owning LoginRunnable's listener and its parent.
 */
package unnamed;

import android.widget.Toast;

final class LoginResultRunnable implements Runnable {
    private LoginRunnable owner;
    private LoginResult result;

    LoginResultRunnable(LoginRunnable owner, LoginResult result) {
        this.owner = owner;
        this.result = result;
    }

    public final void run() {
        Toast.makeText(this.owner.listener.parent.activity, this.result.status.message, Toast.LENGTH_LONG).show();
    }
}

/*
 * Shows a login failure as a long toast, using the exception's toString text, on the activity
 * reached through LoginRunnable's listener and its parent.
 */
package unnamed;

import android.widget.Toast;

final class LoginErrorRunnable implements Runnable {
    private LoginRunnable owner;
    private Exception result;

    LoginErrorRunnable(LoginRunnable owner, Exception result) {
        this.owner = owner;
        this.result = result;
    }

    public final void run() {
        Toast.makeText(this.owner.listener.parent.activity, this.result.toString(), Toast.LENGTH_LONG).show();
    }
}

/*
 * Shows the server's status text from a password change as a long toast, through the same activity
 * chain.
 */
package unnamed;

import android.widget.Toast;

final class ChangePasswordResultRunnable implements Runnable {
    private ChangePasswordRunnable owner;
    private String info;

    ChangePasswordResultRunnable(ChangePasswordRunnable owner, String info) {
        this.owner = owner;
        this.info = info;
    }

    public final void run() {
        Toast.makeText(this.owner.listener.parent.activity, this.info, Toast.LENGTH_LONG).show();
    }
}

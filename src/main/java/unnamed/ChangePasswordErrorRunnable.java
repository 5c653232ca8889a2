/*
 * Shows the text of the exception from a password change as a long toast, using the activity
 * reached through owner.listener.parent.
 */
package unnamed;

import android.widget.Toast;

final class ChangePasswordErrorRunnable implements Runnable {
    private ChangePasswordRunnable owner;
    private Exception result;

    ChangePasswordErrorRunnable(ChangePasswordRunnable owner, Exception result) {
        this.owner = owner;
        this.result = result;
    }

    public final void run() {
        Toast.makeText(this.owner.listener.parent.activity, this.result.toString(), Toast.LENGTH_LONG).show();
    }
}

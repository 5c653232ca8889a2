/*
 * Click handler for the rename screen: holds the activity and both name fields, and on each click
 * starts a worker thread running ChangeUsernameRunnable, which reads them through these
 * package-visible final fields.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3313167.ChangeUsernameActivity;

final class ChangeUsernameClickListener implements View.OnClickListener {
    final ChangeUsernameActivity activity;
    final EditText oldUsername;
    final EditText newUsername;

    ChangeUsernameClickListener(ChangeUsernameLayout layout, ChangeUsernameActivity activity, EditText oldUsername, EditText newUsername) {
        this.activity = activity;
        this.oldUsername = oldUsername;
        this.newUsername = newUsername;
    }

    public final void onClick(View view) {
        new Thread(new ChangeUsernameRunnable(this)).start();
    }
}

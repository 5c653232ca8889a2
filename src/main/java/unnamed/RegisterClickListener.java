/*
 * Keeps the screen and both fields for the RegisterRunnable it starts on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3313167.RegActivity;

/**
 * Sends the chosen name and password when both are filled in.
 */
public final class RegisterClickListener implements View.OnClickListener {
    final RegActivity activity;
    final EditText username;
    final EditText password;

    public RegisterClickListener(RegActivity activity, EditText username, EditText password) {
        this.activity = activity;
        this.username = username;
        this.password = password;
    }

    public final void onClick(View view) {
        // Both inputs are trimmed first, so spaces alone count as empty; if either is empty,
        // nothing happens and no message shows.
        if (!username.getText().toString().trim().equals("") && !password.getText().toString().trim().equals("")) {
            new Thread(new RegisterRunnable(this)).start();
        }
    }
}

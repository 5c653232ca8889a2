/*
 * Click handler for the login button. It trims both fields and, only when neither is empty, starts
 * a LoginRunnable on a new thread with the trimmed values.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3313167.LoginActivity;

final class LoginClickListener implements View.OnClickListener {

    final LoginLayout parent;

    private EditText username;
    private EditText password;

    /**
     * The activity argument is not stored; the activity is reached through parent.
     */
    LoginClickListener(LoginLayout loginlayout, LoginActivity loginactivity, EditText usernameEdit, EditText passwordEdit) {
        parent = loginlayout;
        username = usernameEdit;
        password = passwordEdit;
    }

    public final void onClick(View view) {
        String name = username.getText().toString().trim();
        String pass = password.getText().toString().trim();
        // An empty or all-whitespace field makes the click do nothing, and no message is shown.
        if (name != null && pass != null && !name.equals("") && !pass.equals(""))
            (new Thread(new LoginRunnable(this, name, pass))).start();
    }
}

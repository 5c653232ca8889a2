package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3313167.LoginActivity;

final class LoginClickListener implements View.OnClickListener {

    final LoginLayout parent;

    private EditText username;
    private EditText password;

    LoginClickListener(LoginLayout loginlayout, LoginActivity loginactivity, EditText edittext, EditText edittext1) {
        parent = loginlayout;
        username = edittext;
        password = edittext1;
    }

    public final void onClick(View view) {
        String s = username.getText().toString().trim();
        String s1 = password.getText().toString().trim();
        if (s != null && s1 != null && !s.equals("") && !s1.equals(""))
            (new Thread(new LoginRunnable(LoginClickListener.this, s, s1))).start();
    }
}

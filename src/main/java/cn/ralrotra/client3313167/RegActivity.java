/*
 * Reuses the login layout for sign-up: the header is retitled and the login button is rewired to
 * RegisterClickListener, which is given the name and password fields. handler is public and
 * created on the UI thread.
 */
package cn.ralrotra.client3313167;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;

import unnamed.RegisterClickListener;

/**
 * Registers an account with a chosen name and password, then uses it as the login.
 */
public class RegActivity extends BaseActivity {
    public Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainLayout.removeAllViews();
        // Inflating with mainLayout as root attaches the login layout directly, after the old
        // children are removed.
        getLayoutInflater().inflate(R.layout.login, mainLayout);
        setHeader(getString(R.string.btnregist), null);
        findViewById(R.id.loginok).setOnClickListener(new RegisterClickListener(this,
                (EditText) findViewById(R.id.myusername), (EditText) findViewById(R.id.mypassword)));
    }
}

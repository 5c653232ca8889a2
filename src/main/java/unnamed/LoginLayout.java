/*
 * Builds the login screen. It inflates login into this layout and finds the username and password
 * fields. It then attaches a LoginClickListener to the OK view and sets the header.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.LoginActivity;
import cn.ralrotra.client3313167.R;

public final class LoginLayout extends RelativeLayout {

	/**
	 * Read by LoginRunnable through the click listener to reach the activity and its handler.
	 */
	final LoginActivity activity;

	public LoginLayout(LoginActivity loginactivity, Context context) {
		super(context);
		activity = loginactivity;
		// Must precede the findViewById calls, which look up the inflated children.
		inflate(context, R.layout.login, this);
		EditText usernameEdit = (EditText) findViewById(R.id.myusername);
		EditText passwordEdit = (EditText) findViewById(R.id.mypassword);
		((TextView) findViewById(R.id.loginok)).setOnClickListener(new LoginClickListener(this, loginactivity, usernameEdit, passwordEdit));
		loginactivity.setHeader(getResources().getString(R.string.label_login), null);
	}
}

/*
 * Inflates the user info layout into itself and fills in the user name kept in the "login"
 * preferences. It then hands that name to the logout button's listener and sets the activity
 * header.
 */
package unnamed;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.UserInfoActivity;

/**
 * Shows the stored user name; its button logs out, or offers login and registration.
 */
public final class UserInfoHolder extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoHolder(UserInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.userinfo, this);
        // With no stored name the label shows an empty string.
        String username = activity.getSharedPreferences("login", 0).getString("username", "");
        ((TextView) findViewById(R.id.userinfo_name)).setText(username);
        findViewById(R.id.userinfo_logout).setOnClickListener(new UserLogoutClickListener(this, activity, username));
        activity.setHeader(activity.getString(R.string.label_userinfo), null);
    }
}

/*
 * Builds the change-password screen. It inflates the changepassword layout into this
 * RelativeLayout and finds the old and new password fields. It then attaches a
 * ChangePasswordClickListener to the OK text view and sets the activity header.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.ChangePasswordActivity;
import cn.ralrotra.client3313167.R;

public final class ChangePasswordLayout extends RelativeLayout {

    /**
     * Read by ChangePasswordRunnable through the click listener to reach the activity and its
     * handler.
     */
    final ChangePasswordActivity activity;

    public ChangePasswordLayout(ChangePasswordActivity changepasswordactivity, Context context) {
        super(context);
        activity = changepasswordactivity;
        // Inflation has to come first, because the findViewById calls below search the children it
        // adds.
        inflate(context, R.layout.changepassword, this);
        EditText oldPasswordEdit = (EditText) findViewById(R.id.oldpassword);
        EditText newPasswordEdit = (EditText) findViewById(R.id.newpassword);
        ((TextView) findViewById(R.id.changepasswordok)).setOnClickListener(new ChangePasswordClickListener(this, changepasswordactivity, oldPasswordEdit, newPasswordEdit));
        changepasswordactivity.setHeader(getResources().getString(R.string.label_changepassword), null);
    }
}

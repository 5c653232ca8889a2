package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3313167.ChangePasswordActivity;

final class ChangePasswordClickListener implements View.OnClickListener {

    final ChangePasswordLayout parent;

    final EditText oldPassword;
    final EditText newPassword;

    ChangePasswordClickListener(ChangePasswordLayout changepasswordlayout, ChangePasswordActivity changepasswordactivity, EditText edittext, EditText edittext1) {
        parent = changepasswordlayout;
        oldPassword = edittext;
        newPassword = edittext1;
    }

    public final void onClick(View view) {
        (new Thread(new ChangePasswordRunnable(ChangePasswordClickListener.this))).start();
    }
}

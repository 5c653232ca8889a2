/*
 * Background task that sends a password change to the server and reports the outcome through the
 * activity's handler.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3313167.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordRunnable implements Runnable {

    final ChangePasswordClickListener listener;

    ChangePasswordRunnable(ChangePasswordClickListener changepasswordclicklistener) {
        listener = changepasswordclicklistener;
    }

    public final void run() {
        try {
            String oldPassword = listener.oldPassword.getText().toString();
            String newPassword = listener.newPassword.getText().toString();
            ChangePasswordActivity changepasswordactivity = listener.parent.activity;
            // Builds the URL from the server base, the page extension and both URL-encoded
            // passwords, then appends the shared parameters; for example an old password "a b" is
            // sent as OldPassWord=a+b.
            String url = AppConfig.getServerUrl(changepasswordactivity, "") + "/passport/UserPswEdit." + AppConfig.pageExtension + "?OldPassWord=" + URLEncoder.encode(oldPassword) + "&NewPassWord=" + URLEncoder.encode(newPassword) + AppConfig.getCommonParams(changepasswordactivity);
            // The request runs synchronously on this worker thread, and the reply is parsed into a
            // status carrying a message and a success flag.
            PswEditResult pswEditResult = new PswEditResult(HttpClient.request(changepasswordactivity, url, 0, false, true));
            String info = pswEditResult.status.message;
            // The server message is posted to the UI thread whether or not the change succeeded.
            ChangePasswordActivity.getHandler(listener.parent.activity).post(new ChangePasswordResultRunnable(ChangePasswordRunnable.this, info));
            // On success the stored password in the "login" preferences is blanked and the screen
            // is closed.
            if (pswEditResult.status.success) {
                SharedPreferences.Editor editor = listener.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("password", "");
                editor.commit();
                listener.parent.activity.finish();
            }
        } catch (Exception exception) {
            // A failure while reading the fields, building the URL, making the request or parsing
            // is posted to the UI thread as an error runnable.
            ChangePasswordActivity.getHandler(listener.parent.activity).post(new ChangePasswordErrorRunnable(ChangePasswordRunnable.this, exception));
        }
    }
}

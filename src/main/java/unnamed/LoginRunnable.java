/*
 * Background task that logs in with the server. On success it stores the session; otherwise it
 * reports the result through the activity's handler.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client3313167.LoginActivity;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {

    final LoginClickListener listener;

    private String username;
    private String password;

    LoginRunnable(LoginClickListener loginclicklistener, String username, String password) {
        listener = loginclicklistener;
        this.username = username;
        this.password = password;
    }

    public final void run() {
        try {
            LoginActivity loginactivity = listener.parent.activity;
            // Username and password are URL-encoded into the u and p query parameters before the
            // shared parameters are appended.
            String url = AppConfig.getServerUrl(loginactivity, "") + "/passport/UserLogin." + AppConfig.pageExtension + "?u=" + URLEncoder.encode(username) + "&p=" + URLEncoder.encode(password) + AppConfig.getCommonParams(loginactivity);
            // The request runs synchronously on this worker thread.
            final LoginResult loginresult = new LoginResult(HttpClient.request(loginactivity, url, 0, false, true));
            if (loginresult.status.success) {
                // The login string is kept both in AppConfig for the running app and in the
                // "login" preferences; the username is saved, while the stored password is set to
                // empty.
                AppConfig.loginString = loginresult.loginString;
                SharedPreferences.Editor editor = listener.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", loginresult.loginString);
                editor.putString("username", username);
                editor.putString("password", "");
                editor.commit();
                // RESULT_OK tells the caller the login succeeded, and the return skips the failure
                // report below.
                listener.parent.activity.setResult(Activity.RESULT_OK);
                listener.parent.activity.finish();
                return;
            }
            // A reply without success is posted to the UI thread together with the whole parsed
            // result.
            LoginActivity.getHandler(listener.parent.activity).post(new LoginResultRunnable(LoginRunnable.this, loginresult));
        } catch (Exception exception) {
            // Exceptions from the request or parsing are posted to the UI thread as an error
            // runnable.
            LoginActivity.getHandler(listener.parent.activity).post(new LoginErrorRunnable(LoginRunnable.this, exception));
        }
    }
}

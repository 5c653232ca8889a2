/*
 * The same instance runs twice. The first pass, on the worker thread, sends the request and keeps
 * either the parsed result or the error text. It then posts itself to the screen's handler, where
 * the second pass shows the outcome. The two fields tell the passes apart.
 */
package unnamed;

import android.widget.Toast;

import java.net.URLEncoder;

import cn.ralrotra.client3313167.RegActivity;

/**
 * Registers on a worker thread, then on the UI thread shows the server's answer; on success the
 * new account is stored as the login and the screen closes.
 */
final class RegisterRunnable implements Runnable {
    private RegisterClickListener listener;
    private LoginResult result;
    private String error;

    RegisterRunnable(RegisterClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        RegActivity activity = listener.activity;
        // The name is read again on the second pass, so the stored username is whatever the field
        // holds then.
        String username = listener.username.getText().toString().trim();
        // Both fields null means the first pass; an exception leaves result null and error set, so
        // the second pass always has one of them.
        if (result == null && error == null) {
            try {
                String url = AppConfig.getServerUrl(activity, "") + "/passport/UserReg." + AppConfig.pageExtension + "?u=" + URLEncoder.encode(username)
                        + "&p=" + URLEncoder.encode(listener.password.getText().toString().trim()) + AppConfig.getCommonParams(activity);
                result = new LoginResult(HttpClient.request(activity, url, 0, false, true));
            } catch (Exception e) {
                error = e.toString();
            }
            activity.handler.post(this);
        } else if (result != null && result.status.success) {
            AppConfig.loginString = result.loginString;
            activity.getSharedPreferences("login", 0).edit().putString("loginstr", result.loginString).putString("username", username)
                    .putString("password", "").commit();
            Toast.makeText(activity, result.status.message, Toast.LENGTH_LONG).show();
            // -1 is Activity.RESULT_OK, reported to whoever started this screen for a result.
            activity.setResult(-1);
            activity.finish();
        } else {
            Toast.makeText(activity, result != null ? result.status.message : error, Toast.LENGTH_LONG).show();
        }
    }
}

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

    LoginRunnable(LoginClickListener loginclicklistener, String s, String s1) {
        listener = loginclicklistener;
        username = s;
        password = s1;
    }

    public final void run() {
        try {
            LoginActivity loginactivity = listener.parent.activity;
            String s = username;
            String s1 = password;
            StringBuilder stringbuilder = (new StringBuilder(String.valueOf(AppConfig.getServerUrl(loginactivity, "")))).append("/passport/UserLogin.");
            String s2 = AppConfig.pageExtension;
            s2 = stringbuilder.append(s2).toString();
            String s3 = (new StringBuilder(String.valueOf(s2))).append("?u=").append(URLEncoder.encode(s)).toString();
            String s4 = (new StringBuilder(String.valueOf(s3))).append("&p=").append(URLEncoder.encode(s1)).append(AppConfig.getCommonParams(loginactivity)).toString();
            final LoginResult loginresult = new LoginResult(HttpClient.request(loginactivity, s4, 0, false, true));
            if (loginresult.status.success) {
                AppConfig.loginString = loginresult.loginString;
                SharedPreferences.Editor editor = listener.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", loginresult.loginString);
                editor.putString("username", username);
                editor.putString("password", "");
                editor.commit();
                listener.parent.activity.setResult(Activity.RESULT_OK);
                listener.parent.activity.finish();
                return;
            }
            LoginActivity.getHandler(listener.parent.activity).post(new LoginResultRunnable(LoginRunnable.this, loginresult));
        } catch (Exception exception) {
            LoginActivity.getHandler(listener.parent.activity).post(new LoginErrorRunnable(LoginRunnable.this, exception));
        }
    }
}

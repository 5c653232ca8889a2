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
            String s = listener.oldPassword.getText().toString();
            String s1 = listener.newPassword.getText().toString();
            ChangePasswordActivity changepasswordactivity = listener.parent.activity;
            StringBuilder stringbuilder = (new StringBuilder(String.valueOf(AppConfig.getServerUrl(changepasswordactivity, "")))).append("/passport/UserPswEdit.");
            String s2 = AppConfig.pageExtension;
            s2 = stringbuilder.append(s2).append("?OldPassWord=").append(URLEncoder.encode(s)).append("&NewPassWord=").append(URLEncoder.encode(s1)).append(AppConfig.getCommonParams(changepasswordactivity)).toString();
            PswEditResult pswEditResult = new PswEditResult(HttpClient.request(changepasswordactivity, s2, 0, false, true));
            String info = pswEditResult.status.message;
            ChangePasswordActivity.getHandler(listener.parent.activity).post(new ChangePasswordResultRunnable(ChangePasswordRunnable.this, info));
            if (pswEditResult.status.success) {
                SharedPreferences.Editor editor = listener.parent.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("password", "");
                editor.commit();
                listener.parent.activity.finish();
            }
        } catch (Exception exception) {
            ChangePasswordActivity.getHandler(listener.parent.activity).post(new ChangePasswordErrorRunnable(ChangePasswordRunnable.this, exception));
        }
    }
}

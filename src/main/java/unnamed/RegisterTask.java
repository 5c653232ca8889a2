package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.main;

/**
 * Registers an account automatically in the background, then stores the credentials and releases
 * the registration latch.
 */
public final class RegisterTask extends AsyncTask {
    ApiRegisterResult response;
    private String userId;
    private boolean success;
    Context context;

    public RegisterTask(Context context) {
	super();
        this.success = false;
        this.context = context;
    }

    /**
     * Every exception is caught. success stays false, and response stays null if the fetch or
     * parse failed; that counts as a failure too.
     */
    protected final Object doInBackground(Object[] params) {
        try {
            String url = AppConfig.getServerUrl(context, "") + "/passport/UserRegAuto." + AppConfig.pageExtension + "?DevName=" + context.getString(R.string.devname) + AppConfig.getCommonParams(context);
            this.response = new ApiRegisterResult(HttpClient.request(this.context, url, 0, false, true));
            this.success = this.response.status.success;
            // The status message is used as the user id and as the dialog title.
            this.userId = this.response.status.message;
        } catch(Exception e) {
            e.printStackTrace();
        }

        return Boolean.valueOf(this.success);
    }

    /**
     * Runs on the UI thread.
     */
    protected final void onPostExecute(Object result) {
        if(this.success) {
            AppConfig.loginString = this.response.loginString;
            String password = this.response.password;
            // The credentials dialog is shown only when this string resource is empty.
            if(this.context.getString(2131165719).equals("")) {
                new AlertDialog.Builder(this.context).setIcon(R.drawable.icon).setTitle(this.userId).setMessage(this.context.getString(R.string.ctlr_reg_msg2) + "：\n\n" + this.context.getString(R.string.account_username) + "：" + this.response.username + "\n" + this.context.getString(R.string.account_password) + "：" + password + "\n\n" + this.context.getString(R.string.account_record_tips)).show();
            }

            // commit() writes synchronously, so the values are stored
            // before the latch is released.
            SharedPreferences.Editor editor = this.context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
            editor.putString("loginstr", this.response.loginString);
            editor.putString("username", this.response.username);
            editor.putString("password", password);
            editor.commit();
            main.registered = true;
            AppUtils.log("reg success");
            main.onRegistered(this.context);
            // The success path counts the latch down here, after the registered flag and stored
            // credentials are set; a failure counts it down in RegisterFailedRunnable.
            main.getLatch().countDown();
            AppUtils.log("ZhuiDebug", "latch.countDown()");
        } else {
            main.getHandler().post(new RegisterFailedRunnable(this));
        }

        super.onPostExecute(result);
    }
}

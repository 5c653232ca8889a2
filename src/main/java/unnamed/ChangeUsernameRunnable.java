/*
 * The same object runs twice: first on a worker thread, where status is still null and the request
 * is made, then on the UI thread after posting itself to the activity's handler, where status is
 * set.
 */
package unnamed;

import android.widget.Toast;

import java.net.URLEncoder;

import cn.ralrotra.client3313167.ChangeUsernameActivity;

/**
 * Renames the account on a worker thread, then shows the server's answer on the UI thread; on
 * success the stored name changes and the screen closes.
 */
final class ChangeUsernameRunnable implements Runnable {
    private ChangeUsernameClickListener listener;
    private StatusResult status;
    private String newName;

    ChangeUsernameRunnable(ChangeUsernameClickListener listener) {
        this.listener = listener;
    }

    public final void run() {
        ChangeUsernameActivity activity = listener.activity;
        // A non-null status marks the second pass; it is always set before the post, so the
        // handler run takes this branch and the request is never repeated.
        if (status != null) {
            Toast.makeText(activity, status.message, Toast.LENGTH_LONG).show();
            if (status.success) {
                // The trimmed new name saved during the first pass is stored under username in the
                // login preferences before the screen closes.
                activity.getSharedPreferences("login", 0).edit().putString("username", newName).commit();
                activity.finish();
            }
            return;
        }
        try {
            newName = listener.newUsername.getText().toString().trim();
            // Both names are trimmed and URL-encoded with the platform default charset before
            // going into the query string.
            String url = AppConfig.getServerUrl(activity, "") + "/passport/UserNameEdit." + AppConfig.pageExtension + "?OldUserName="
                    + URLEncoder.encode(listener.oldUsername.getText().toString().trim()) + "&NewUserName=" + URLEncoder.encode(newName)
                    + AppConfig.getCommonParams(activity);
            status = new StatusResult(HttpClient.request(activity, url, 0, false, true).getValue("StatusInfo"));
        } catch (Exception e) {
            // A failure becomes a status built from the exception text, so the UI pass always has
            // a status to show.
            status = new StatusResult(e.toString());
        }
        ChangeUsernameActivity.getHandler(activity).post(this);
    }
}

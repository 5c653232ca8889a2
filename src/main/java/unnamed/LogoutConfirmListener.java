/*
 * Runs when logout is confirmed. It clears the in-memory login string and the saved login string,
 * user name and password, resets the TSID and haveSend preferences, sets result 1 and finishes the
 * holder's activity.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener
    implements android.content.DialogInterface.OnClickListener
{

    LogoutConfirmListener(UserLogoutClickListener userlogoutclicklistener)
    {
    	owner = userlogoutclicklistener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        AppConfig.loginString = "";
        android.content.SharedPreferences.Editor sp = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
        sp.putString("loginstr", "");
        sp.putString("username", "");
        sp.putString("password", "");
        // commit writes synchronously, so the cleared credentials are on disk before the later
        // steps and finish run.
        sp.commit();
        owner.owner.activity.setResult(1);
        // These keys sit in a second preferences file and are written through PrefsHelper, not the
        // editor above.
        SharedPreferences shareduser = owner.owner.activity.getBaseContext().getSharedPreferences("cn.ralrotra.client3313167_preferences",
                android.content.Context.MODE_PRIVATE);
        PrefsHelper p = new PrefsHelper(shareduser);
    	p.putString("TSID","");
    	p.putBoolean("haveSend",false);
    	owner.owner.activity.finish();
    }

    private UserLogoutClickListener owner;
}

/*
 * Dialog button handler that starts LoginActivity with isExtends set to true and then finishes the
 * holder's activity, so back does not return to it. The activity is reached through the logout
 * listener's owner holder.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3313167.LoginActivity;

final class OpenLoginListener
    implements android.content.DialogInterface.OnClickListener
{

    OpenLoginListener(UserLogoutClickListener userlogoutclicklistener)
    {
    	owner = userlogoutclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        Intent intent = new Intent();
        intent.setClass(owner.owner.activity, LoginActivity.class);
        intent.putExtra("isExtends", true);
        owner.owner.activity.startActivity(intent);
        owner.owner.activity.finish();
    }

    private UserLogoutClickListener owner;
}

/*
 * Click handler for the logout entry. With a non-empty user name it asks to confirm logout, wiring
 * OK to LogoutConfirmListener and cancel to LogoutCancelListener. With an empty name it offers
 * login, register or cancel instead. The dialog listeners reach the activity through owner.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.UserInfoActivity;

final class UserLogoutClickListener
    implements android.view.View.OnClickListener
{

    /**
     * The useractivity argument is not kept; dialogs are built on owner.activity.
     */
    UserLogoutClickListener(UserInfoHolder holder, UserInfoActivity useractivity, String username)
    {
    	owner = holder;
        this.username = username;
    }

    public final void onClick(View view)
    {
        // username must not be null; an empty string takes the not-logged-in branch.
        if(!username.equals(""))
        {
            (new AlertDialog.Builder(owner.activity)).setIcon(2130837672).setTitle(R.string.notice).setMessage(R.string.islogout).setPositiveButton(R.string.btn_ok, new LogoutConfirmListener(this)).setNegativeButton(2131165222, new LogoutCancelListener(this)).show();
        } else
        {
            (new AlertDialog.Builder(owner.activity)).setIcon(2130837672).setTitle(R.string.notice).setMessage(owner.activity.getString(R.string.notlogin)).setPositiveButton(R.string.login, new OpenLoginListener(this)).setNeutralButton(R.string.btnregist, new OpenRegisterListener(this)).setNegativeButton(2131165268, new LoginPromptCancelListener(this)).show();
        }
    }

    final UserInfoHolder owner;
    private String username;
}

/*
 * Click handler that opens a three-button dialog on the owner adapter's activity. Manage and log
 * out go to their own dialog listeners, which are given this object; cancel has no listener and
 * just closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3313167.R;

/**
 * The account row: asks whether to manage the account or to log out.
 */
final class AccountPromptListener implements View.OnClickListener {
    /**
     * Package-visible and final; the two dialog listeners are built with this object rather than
     * with the adapter itself.
     */
    final OptionListAdapter owner;

    AccountPromptListener(OptionListAdapter owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.icon).setTitle(R.string.label_account)
                .setPositiveButton(R.string.label_manageaccount, new OpenAccountDialogListener(this))
                .setNeutralButton(R.string.label_logout, new LogoutDialogListener(this))
                .setNegativeButton(R.string.cancel_btn_text, null).show();
    }
}

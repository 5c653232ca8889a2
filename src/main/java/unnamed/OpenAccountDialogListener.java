/*
 * Dialog button handler that opens the account management screen from the options activity,
 * passing isExtends as true in the intent extras.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client3313167.ManageAccountActivity;

final class OpenAccountDialogListener implements
		DialogInterface.OnClickListener {
	private AccountPromptListener owner;

	OpenAccountDialogListener(AccountPromptListener listener) {
		this.owner = listener;
	}

	public final void onClick(DialogInterface dialog,
			int which) {
		Intent intent = new Intent(this.owner.owner.activity,
				ManageAccountActivity.class);
		intent.putExtra("isExtends", true);
		this.owner.owner.activity.startActivity(intent);
	}
}

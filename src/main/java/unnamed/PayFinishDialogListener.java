/*
 * Dialog button handler that closes the dialog, sets the pay list activity's result code to its
 * action item's uiControl value, and finishes the activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.PaylistActivity;

public final class PayFinishDialogListener implements
		DialogInterface.OnClickListener {

	private PaylistActivity activity;

	public PayFinishDialogListener(PaylistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.setResult(
				activity.actionItem.uiControl);
		activity.finish();
	}
}

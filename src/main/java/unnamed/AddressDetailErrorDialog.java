/*
 * Shows an error alert built from a failed save status. It holds the save task and the status; run
 * opens a dialog with the status message and a neutral OK button, and must execute on the UI
 * thread because it shows a dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopReceiverAddressDetailView;

final class AddressDetailErrorDialog implements Runnable {
	private AddressDetailSaveTask owner;
	private StatusResult status;
	
	AddressDetailErrorDialog(AddressDetailSaveTask owner, StatusResult status) {
		this.owner = owner;
		this.status = status;
	}
	
	@Override
	public final void run() {
		// The dialog's context comes from the view of the save task's parent, and the OK listener
		// is handed this runnable.
		new AlertDialog.Builder(WeShopReceiverAddressDetailView.getContext(owner.parent.view))
		.setIcon(R.drawable.icon)
		.setTitle(R.string.strErrMsgTitle)
		.setMessage(status.message)
		.setNeutralButton(R.string.ok_btn_text, new AddressDetailErrorOkListener(this))
		.show();
	}
}

/*
 * Builds, with the view's context, an alert showing the app icon, an error title, the given
 * message and one neutral OK button whose listener only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopReceiverAddressMgtView;

/**
 * Shows why the address list could not be loaded; it runs on the UI thread.
 */
final class AddressMgtErrorRunnable implements Runnable {
	private AddressMgtLoadTask task;
	private WeShopReceiverAddressMgtView view;
	private String message;

	AddressMgtErrorRunnable(AddressMgtLoadTask task, WeShopReceiverAddressMgtView view, String message) {
		this.task = task;
		this.view = view;
		this.message = message;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(WeShopReceiverAddressMgtView.getContext(view))
		.setIcon(R.drawable.icon)
		.setTitle(R.string.strErrMsgTitle)
		.setMessage(message)
		.setNeutralButton(R.string.ok_btn_text, new AddressMgtErrorOkListener(task))
		.show();
	}
}

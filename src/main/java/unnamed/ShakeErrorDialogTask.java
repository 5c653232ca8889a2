/*
 * Shows an alert with a fixed message resource and a single button whose listener receives this
 * task. Failures while building or showing it are printed, not thrown.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.CShakeView;

public final class ShakeErrorDialogTask implements Runnable {
	final CShakeView shakeView;

	public ShakeErrorDialogTask(CShakeView view) {
		shakeView = view;
	}

	@Override
	public final void run() {
		try {
			new AlertDialog.Builder(CShakeView.getActivity(shakeView)).setIcon(R.drawable.icon)
					.setTitle(R.string.comm_msg_title)
					.setMessage(2131165407)
					.setNegativeButton(R.string.alert_dialog_ok,
							new ShakeErrorDialogCancelListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

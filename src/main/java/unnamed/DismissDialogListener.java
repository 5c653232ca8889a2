/*
 * Click handler that only closes the dialog it was given; the activity passed to the constructor
 * is not stored.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3313167.MyCouponActivity;

public final class DismissDialogListener implements
		View.OnClickListener {
	private Dialog dialog;

	public DismissDialogListener(MyCouponActivity activity,
			Dialog dialog) {
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		this.dialog.dismiss();
	}
}

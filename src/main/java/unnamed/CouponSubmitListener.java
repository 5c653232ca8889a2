/*
 * Click handler for the coupon entry dialog: a non-empty input starts a coupon draw with the
 * entered text, and the dialog is dismissed in both cases.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.ralrotra.client3313167.MyCouponActivity;

public final class CouponSubmitListener implements
		View.OnClickListener {
	private MyCouponActivity activity;
	private EditText input;
	private Dialog dialog;

	public CouponSubmitListener(MyCouponActivity activity,
			EditText input, Dialog dialog) {
		this.activity = activity;
		this.input = input;
		this.dialog = dialog;
	}

	public final void onClick(View v) {
		// With an empty field no draw starts, but the dismiss below still closes the dialog.
		if (this.input.getText().length() > 0
				&& !(this.input.getText()).equals("")) {
			MyCouponActivity.drawCoupon(this.activity,
					this.input.getText().toString());
		}
		this.dialog.dismiss();
	}
}

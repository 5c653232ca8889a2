/*
 * Shows a payreceive confirmation alert. Only OK has a handler, PayConfirmDialogListener; the
 * negative button just dismisses the dialog. The icon and the negative label are given as raw
 * resource ids.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.WeShopPayActivity;

public final class PayConfirmClickListener implements android.view.View.OnClickListener {

	public PayConfirmClickListener(WeShopPayActivity act) {
		activity = act;
	}

	public void onClick(View v) {
		new AlertDialog.Builder(activity)
				.setIcon(2130837672)
				.setTitle(R.string.notice)
				.setMessage(R.string.payreceive)
				.setPositiveButton(R.string.btn_ok,
						new PayConfirmDialogListener(this))
				.setNegativeButton(2131165222, null).show();
	}

	final WeShopPayActivity activity;

}

/*
 * Dialog button handler that runs PayCheckTask on a new thread, keeping the network check off the
 * UI thread; the request code is later forwarded on success.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.WeShopPayActivity;

public final class PayCheckClickListener implements DialogInterface.OnClickListener {

	public PayCheckClickListener(WeShopPayActivity act, int reqCode) {
		activity = act;
		requestCode = reqCode;
	}

	public void onClick(DialogInterface dialog, int which) {
		new Thread(new PayCheckTask(this, dialog)).start();
	}

	final WeShopPayActivity activity;
	final int requestCode;
}

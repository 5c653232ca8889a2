/*
 * Submit handler for the argue activity: it shows the progress dialog first, then runs
 * ArgueSubmitTask on a new thread, and that task dismisses the dialog.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.WeShopArgueActivity;

public final class SubmitArgueClickListener
		implements
			android.view.View.OnClickListener {

	public SubmitArgueClickListener(WeShopArgueActivity act) {
		activity = act;
	}

	public void onClick(View v) {
		WeShopArgueActivity.getProgressDialog(activity).show();
		new Thread(new ArgueSubmitTask(this)).start();
	}

	final WeShopArgueActivity activity;

}

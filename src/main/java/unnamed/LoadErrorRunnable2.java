/*
 * Built with a content loader and the exception it hit, then run to pop an alert on the loader
 * view's context.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3313167.R;

/**
 * Shows a failed content load with Retry and Exit.
 */
final class LoadErrorRunnable2 implements Runnable {
	final ContentLoader loader;
	private Exception error;

	LoadErrorRunnable2(ContentLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	public final void run() {
		// Both buttons share one listener instance, which holds this runnable and so can reach the
		// loader.
		ContentErrorDialogListener listener = new ContentErrorDialogListener(this);
		// The dialog text is the exception's own message.
		new AlertDialog.Builder(loader.view.context).setIcon(R.drawable.icon).setTitle(R.string.comm_msg_title).setMessage(error.getMessage())
				.setPositiveButton(R.string.retry_btn_text, listener).setNegativeButton(R.string.finish_btn_text, listener).show();
	}
}

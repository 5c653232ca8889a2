/*
 * Builds a dialog from the stored builder and shows it when run; each run creates a fresh dialog
 * from the same builder.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentDialogShowRunnable implements Runnable {
	
	private AlertDialog.Builder builder;

	public ContentDialogShowRunnable(ContentShowView view, AlertDialog.Builder builder) {
		this.builder = builder;
	}
	
	@Override
	public final void run() {
		builder.create().show();	
	}
}

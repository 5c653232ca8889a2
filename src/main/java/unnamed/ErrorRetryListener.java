/*
 * Retry button of the action error dialog: it shows the view's progress dialog again and reruns
 * its load runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.ActionView;

final class ErrorRetryListener implements DialogInterface.OnClickListener {
    private ActionErrorRunnable outer;

    ErrorRetryListener(ActionErrorRunnable outer) {
	super();
	this.outer = outer;
    }

    public final void onClick(DialogInterface dialog, int which) {
	ActionView.getProgressDialog(this.outer.outer.view).show();
        new Thread(ActionView.getLoadRunnable(this.outer.outer.view)).start();
    }
}

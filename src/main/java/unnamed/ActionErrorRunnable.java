/*
 * Reports a failed ActionLoadRunnable load in an alert that shows the exception message. Retry
 * goes to ErrorRetryListener and finish goes to ErrorFinishListener; afterwards the ActionView is
 * marked as loaded.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.ActionView;

final class ActionErrorRunnable implements Runnable {
    final ActionLoadRunnable outer;
    private Exception error;

    ActionErrorRunnable(ActionLoadRunnable outer, Exception error) {
	super();
	this.outer = outer;
	this.error = error;
    }

    public final void run() {
        try {
            // If building or showing the dialog throws, the exception is dropped and the setLoaded
            // call below is skipped.
            new AlertDialog.Builder(ActionView.getActivity(this.outer.view)).setIcon(R.drawable.icon).setTitle(R.string.comm_msg_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry_btn_text, new ErrorRetryListener(this)).setNegativeButton(R.string.finish_btn_text, new ErrorFinishListener(this)).show();
            ActionView.setLoaded(this.outer.view, Boolean.valueOf(true));
        } catch(Exception e) {
        }
    }
}

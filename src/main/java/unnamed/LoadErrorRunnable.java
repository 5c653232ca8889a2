/*
 * Reports a failed content load from main in an alert that shows the exception message. Retry
 * restarts loading through RetryLoadListener, and the negative button is handled by
 * LoadErrorFinishListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.main;

public final class LoadErrorRunnable implements Runnable {
    final main owner;
    private Exception error;

    public LoadErrorRunnable(main owner, Exception error) {
	super();
	this.owner = owner;
        this.error = error;
    }

    public final void run() {
	new AlertDialog.Builder(this.owner).setIcon(R.drawable.icon).setTitle(R.string.comm_msg_title).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry_btn_text, new RetryLoadListener(this)).setNegativeButton(2131165275, new LoadErrorFinishListener(this)).show();
    }
}

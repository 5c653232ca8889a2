/*
 * Retry button of LoadErrorRunnable's dialog: it flags main as loading and reruns its load-content
 * runnable on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.main;

final class RetryLoadListener implements DialogInterface.OnClickListener {
    private LoadErrorRunnable owner;

    RetryLoadListener(LoadErrorRunnable owner) {
	super();
	this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
	AppUtils.log("loadContent Start 4");
        // The flag is set before the thread starts, as in MainLocationListener, so location events
        // do not start a second load.
        main.setLoading(this.owner.owner, true);
        new Thread(main.getLoadContentRunnable(this.owner.owner)).start();
    }
}

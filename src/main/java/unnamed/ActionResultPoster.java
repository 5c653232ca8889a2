/*
 * Passes a StatusResult to showStatus on the loading ActionView, then marks that view as loaded.
 */
package unnamed;

import cn.ralrotra.client3313167.view.ActionView;

final class ActionResultPoster implements Runnable {
    private ActionLoadRunnable outer;
    private StatusResult result;

    ActionResultPoster(ActionLoadRunnable outer, StatusResult result) {
	super();
	this.outer = outer;
	this.result = result;
    }

    public final void run() {
	this.outer.view.showStatus(result);
        ActionView.setLoaded(this.outer.view, Boolean.valueOf(true));
    }
}

/*
 * Fetches the action list for the view's item using its zid, actionId, sourceId and actionParam,
 * and stores it on the view. On success it shows the content and marks the view loaded.
 */
package unnamed;

import cn.ralrotra.client3313167.view.ActionView;

/**
 * Runs on a worker thread (the retry path starts it with new Thread). It loads the view's action
 * and hands failures and exceptions to the view's handler.
 */
public final class ActionLoadRunnable implements Runnable {
    final ActionView view;

    public ActionLoadRunnable(ActionView view) {
	super();
	this.view = view;
    }

    public final void run() {
        try {
            // The list is stored on the view before its status is checked, so a failed reply is
            // kept there too.
            ActionView.setActionList(this.view, AppUtils.fetchActionList(ActionView.getActivity(this.view), ActionView.getActionItem(this.view).zid, ActionView.getActionItem(this.view).actionId, ActionView.getActionItem(this.view).sourceId, ActionView.getActionItem(this.view).actionParam, ActionView.getActionItem(this.view), false));
            // The progress dialog is dismissed before branching, so it closes whether the load
            // succeeded or not.
            ActionView.getProgressDialog(this.view).dismiss();
            if(ActionView.getActionList(this.view).status.success) {
                ActionView.showContent(this.view);
                ActionView.setLoaded(this.view, Boolean.valueOf(true));
            } else {
                StatusResult status = ActionView.getActionList(this.view).status;
                // A failed status is posted to the handler rather than shown here.
                this.view.handler.post(new ActionResultPoster(this, status));
            }
        } catch(Exception e) {
            // An exception, whether from the fetch or from reading the status, also closes the
            // dialog and is then posted to the handler.
            ActionView.getProgressDialog(this.view).dismiss();
            this.view.handler.post(new ActionErrorRunnable(this, e));
        }
    }
}

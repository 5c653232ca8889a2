/*
 * Negative button of the action error dialog: it finishes the activity that hosts the failed
 * ActionView, reached through ActionErrorRunnable and its ActionLoadRunnable.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.ActionView;

final class ErrorFinishListener implements DialogInterface.OnClickListener {
    private ActionErrorRunnable outer;

    ErrorFinishListener(ActionErrorRunnable outer) {
	super();
	this.outer = outer;
    }

    public final void onClick(DialogInterface dialog, int which) {
	ActionView.getActivity(this.outer.outer.view).finish();
    }
}

/*
 * Dialog click handler for the choices offered after a grid status response. It maps the chosen
 * index either to one of the status's actions, opened through ActionNavigator, or to a restart of
 * the grid's load task on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.CListGridView;

/**
 * The list of choices is status.actions in order, optionally followed by one reload entry.
 */
public final class GridStatusChoiceListener implements DialogInterface.OnClickListener {
	private CListGridView gridView;
	private StatusResult status;
	private Context context;
	private CharSequence[] items;

	public GridStatusChoiceListener(CListGridView view, StatusResult status,
			Context context, CharSequence[] items) {
		gridView = view;
		this.status = status;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// An index below actions.size() runs that action. An index equal to the size reloads
		// unless retryDisabled is set. For example, with 3 actions, 0–2 run actions and 3 reloads.
		if (which < this.status.actions.size()) {
			// Actions open against the context given at construction, not against the dialog.
			ActionNavigator.navigate(this.context, (ActionItem) this.status.actions.get(which),
					null);
		} else if ((which == this.status.actions.size()) && (!this.status.retryDisabled)) {
			// The load task runs on a new thread, so the reload stays off the UI thread.
			new Thread(CListGridView.getLoadTask(gridView)).start();
		} else {
			CharSequence[] labels = this.items;
		}
	}
}

package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.CListGridView;

/**
 * The list of choices is item.actions in order, optionally followed by one reload entry.
 */
public final class GridStatusChoiceListener implements DialogInterface.OnClickListener {
	private CListGridView gridView;
	private StatusResult item;
	private Context context;
	private CharSequence[] items;

	public GridStatusChoiceListener(CListGridView view, StatusResult item,
			Context context, CharSequence[] items) {
		gridView = view;
		this.item = item;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// An index below actions.size() runs that action. An index equal to the size reloads
		// unless hideRetry is set. For example, with 3 actions, 0–2 run actions and 3 reloads.
		if (which < this.item.actions.size()) {
			ActionNavigator.navigate(this.context, (ActionItem) this.item.actions.get(which),
					null);
		} else if ((which == this.item.actions.size()) && (!this.item.retryDisabled)) {
			new Thread(CListGridView.getLoadTask(gridView)).start();
		} else {
			CharSequence[] labels = this.items;
		}
	}
}

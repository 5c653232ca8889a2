/*
 * Handles a choice from a status dialog's item list: action entries navigate, and the entry right
 * after them restarts the module load.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.ModulePageView;

public final class ModuleItemClickListener implements DialogInterface.OnClickListener 
{
	private StatusResult result;

	private Context context;

	private CharSequence[] items;
	
	private ModulePageView view;
	
	public ModuleItemClickListener(ModulePageView view, StatusResult status, Context context,
			CharSequence[] items) 
	{
		this.view = view;
		this.result = status;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Actions come first by index; example: with 3 actions, indexes 0 to 2 navigate, 3 retries
		// unless retry is disabled, and higher indexes do nothing.
		if (which < result.actions.size()) {
			ActionNavigator.navigate(this.context, (ActionItem) result.actions
					.get(which), null);
		} else {
			// The entry right after the actions retries loading unless the status is fatal.
			if ((which == result.actions.size())
					&& (!result.retryDisabled)) {
				new Thread(ModulePageView.getLoadTask(this.view)).start();
			} else {
				CharSequence[] items = this.items;
			}
		}
	}
}

/*
 * Handles a choice in the status action dialog. Indices below the action count open that action,
 * and the index just past them restarts loading unless retry is disabled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentActionItemClickListener implements DialogInterface.OnClickListener {

	private ContentShowView view;
	private StatusResult info;
	private Context context;
	private CharSequence[] items;
	
	public ContentActionItemClickListener(ContentShowView view, StatusResult info, Context context,
			CharSequence[] items) {
		this.view = view;
		this.info = info;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
		// The dialog lists the status actions first, so which maps straight onto info.actions;
		// with 3 actions, which 0 to 2 each navigate to that action.
		if(which < info.actions.size())
		{
			ActionNavigator.navigate(context, (ActionItem)info.actions.get(which), null);
		}
		else
		{
			// With 3 actions and retry allowed, which == 3 is the retry entry, and loading runs on
			// a new thread.
			if(which == info.actions.size() && !info.retryDisabled)
			{
				new Thread(view.loadContent).start();
			}
			else
			{
				CharSequence[] choices = this.items;
			}
		}
	}
}

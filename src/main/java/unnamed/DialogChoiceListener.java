/*
 * Handles a choice in a dialog whose rows are indexed like the status result's actions, plus one
 * extra row after them. An index below the action count navigates to that action. The index equal
 * to the count restarts the page's load task on a new thread, unless retry is disabled. Any higher
 * index does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.WeiboDetailPageView;

public final class DialogChoiceListener implements DialogInterface.OnClickListener 
{
	private WeiboDetailPageView detailPage;
	private Context context;
	private CharSequence[] items;
	private StatusResult info;

	public DialogChoiceListener(WeiboDetailPageView detailPage, StatusResult info,Context context, CharSequence[] items)
	{
		this.detailPage = detailPage;
		this.info = info;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) 
	{
	    if (which < this.info.actions.size())
	    {
	    	ActionNavigator.navigate(this.context, (ActionItem)this.info.actions.get(which), null);
	    }
	    else if ((which == this.info.actions.size()) && (!this.info.retryDisabled)) 
	    {
		    new Thread(WeiboDetailPageView.getLoadTask(this.detailPage)).start();
	    }
	}
}

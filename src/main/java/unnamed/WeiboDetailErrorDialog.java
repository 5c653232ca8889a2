/*
 * Runnable built by WeiboDetailHtmlLoader with the exception that stopped the load. It builds and
 * shows an AlertDialog on the detail page's activity, so it has to run on the main thread. Both
 * button listeners receive this runnable and reach the page through parent.detailView.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3313167.view.WeiboDetailPageView;

/**
 * Shows the exception's message in a dialog. The positive button retries the load and the negative
 * button finishes the activity.
 */
final class WeiboDetailErrorDialog implements Runnable
{
	private Exception error;
	final WeiboDetailHtmlLoader parent;
	
	WeiboDetailErrorDialog(WeiboDetailHtmlLoader parent, Exception error)
	{
		this.parent = parent;
		this.error = error;
	}
	
	@Override
	public final void run()
	{
		// Any failure while building or showing the dialog is only logged.
		try 
		{
			new AlertDialog.Builder(WeiboDetailPageView.getActivity(this.parent.detailView)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new WeiboDetailRetryListener(this)).setNegativeButton(2131165225, new FinishActivityListener(this)).show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}

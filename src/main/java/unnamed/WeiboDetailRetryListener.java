/*
 * Dialog button listener that reaches the detail page through the error dialog's parent loader; it
 * starts the page's load task and then shows the page's progress dialog.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.WeiboDetailPageView;

/**
 * Retry button: runs the detail view's load task again and shows the progress dialog.
 */
final class WeiboDetailRetryListener implements DialogInterface.OnClickListener
{
	private WeiboDetailErrorDialog task;
	
	WeiboDetailRetryListener(WeiboDetailErrorDialog task)
	{
		this.task = task;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// A new Thread is started on each click, so the same Runnable can run more than once.
		new Thread(WeiboDetailPageView.getLoadTask(this.task.parent.detailView)).start();
		WeiboDetailPageView.getProgressDialog(this.task.parent.detailView).show();
	}
}

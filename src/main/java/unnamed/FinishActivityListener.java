/*
 * Dialog button handler that finishes the activity behind the detail view, reached through the
 * error dialog's parent, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.WeiboDetailPageView;

final class FinishActivityListener implements DialogInterface.OnClickListener
{
	private WeiboDetailErrorDialog task;
	
	FinishActivityListener(WeiboDetailErrorDialog task)
	{
		this.task = task;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		WeiboDetailPageView.getActivity(this.task.parent.detailView).finish();
	}
}

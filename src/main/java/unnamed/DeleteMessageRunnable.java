/*
 * Shows a failed deletion's StatusResult message on the main thread through the detail view's
 * showMessage, reaching the view via the posting task's listener.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

final class DeleteMessageRunnable implements Runnable
{
	private StatusResult result;
	
	private CommentDeleteTask parent;
	
	DeleteMessageRunnable(CommentDeleteTask parent, StatusResult result)
	{
		this.parent = parent;
		this.result = result;
	}

	@Override
	public final void run()
	{
		WeShopDetailPageView.showMessage(parent.clickListener.adapter.detailView, WeShopDetailPageView.getActivity(parent.clickListener.adapter.detailView),
				result.message);
	}
}

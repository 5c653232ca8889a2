/*
 * Deletes one comment through AppUtils.deleteComment and hands the outcome to the detail view's
 * main handler. A failed status or an exception posts DeleteMessageRunnable, while success posts
 * DeleteAnimationRunnable to fade the row out.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

final class CommentDeleteTask implements Runnable
{
	final CommentDeleteClickListener clickListener;

	CommentDeleteTask(CommentDeleteClickListener clickListener)
	{
		this.clickListener = clickListener;
	}

	@Override
	public final void run()
	{
		try
		{
			// No UI work is done here; every outcome is posted to the main handler, so this run
			// may execute on a worker thread.
			StatusResult result = AppUtils.deleteComment(WeShopDetailPageView.getActivity(clickListener.adapter.detailView), clickListener.comment.commentId);
			if (!result.success)
			{
				WeShopDetailPageView.getMainHandler(clickListener.adapter.detailView).post(new DeleteMessageRunnable(this, result));
				return;
			}

			WeShopDetailPageView.getMainHandler(clickListener.adapter.detailView).post(new DeleteAnimationRunnable(this));
		}
		catch (Exception e)
		{
			// An exception is logged and shown as the failure message; the row stays.
			e.printStackTrace();
			WeShopDetailPageView.getMainHandler(clickListener.adapter.detailView).post(new DeleteMessageRunnable(this, new StatusResult(e.toString())));
		}
	}
}

/*
 * Runs on the detail page's handler after a successful load and appends the newly loaded page to
 * the active list: comments for list type 1, forwards for type 2. It takes the trailing row off
 * the adapter and adds each loaded item. Only when the result reports more does it add a fresh
 * load-more row and advance that list's page counter. It then refreshes the adapter and resizes
 * the list. The progress dialog is dismissed in every case, including an unknown list type or an
 * empty page.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeiboDetailPageView;

import java.util.Iterator;

final class DetailListUpdater implements Runnable
{
	private WeiboDetailLoadTask loadTask;
	
	DetailListUpdater(WeiboDetailLoadTask loadTask)
	{
		this.loadTask = loadTask;
	}
	
	@Override
	public final void run()
	{
		// The list type decides which adapter and page counter change; any other value goes
		// straight to dismissing the dialog.
		switch (WeiboDetailPageView.getListType(this.loadTask.detailPage)) 
		{
		case 1: 
		    // With an empty page nothing is removed, so the existing trailing row stays in place.
		    if (WeiboDetailPageView.getDetailResult(this.loadTask.detailPage).detail.replies.items.size() > 0)
		    {
		    	try {
					// drop the trailing "load more" row before appending the new page
					WeiboDetailPageView.getCommentAdapter(this.loadTask.detailPage).items.remove(WeiboDetailPageView.getCommentAdapter(this.loadTask.detailPage).getCount() - 1);
					
					Iterator i = WeiboDetailPageView.getDetailResult(this.loadTask.detailPage).detail.replies.items.iterator();
					while (i.hasNext()) {
						CommentItem item = (CommentItem)i.next();
						WeiboDetailPageView.getCommentAdapter(this.loadTask.detailPage).items.add(item);
					}
					if (WeiboDetailPageView.getDetailResult(this.loadTask.detailPage).detail.replies.more != null)
					{
						WeiboDetailPageView.getCommentAdapter(this.loadTask.detailPage).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(this.loadTask.detailPage).getString(2131165326)));
						// The next page to ask for is the loaded page plus one, so loading page 2
						// leaves the counter at 3. Without a more marker the counter is unchanged
						// and the list ends on its last real item.
						WeiboDetailPageView.setCommentPage(this.loadTask.detailPage,WeiboDetailPageView.getDetailResult(this.loadTask.detailPage).page.currentPage + 1);
					}
					WeiboDetailPageView.getCommentAdapter(this.loadTask.detailPage).notifyDataSetChanged();
					// Runs after the adapter change, so the resize sees the appended rows.
					this.loadTask.detailPage.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.loadTask.detailPage));
				} catch (Exception e) {
					// A failure here is only logged; the dialog below is still dismissed.
					e.printStackTrace();
				}
		    }
			break;
		case 2: 
			if (WeiboDetailPageView.getDetailResult(this.loadTask.detailPage).detail.replies.items.size() > 0)
			{
				try {
					// Same steps as the comment list, applied to the forward adapter and the
					// forward page counter.
					WeiboDetailPageView.getForwardAdapter(this.loadTask.detailPage).items.remove(WeiboDetailPageView.getForwardAdapter(this.loadTask.detailPage).getCount() - 1);
					Iterator i = WeiboDetailPageView.getDetailResult(this.loadTask.detailPage).detail.replies.items.iterator();
					while (i.hasNext()) {
				         CommentItem item = (CommentItem)i.next();
				         WeiboDetailPageView.getForwardAdapter(this.loadTask.detailPage).items.add(item);
					}
					if (WeiboDetailPageView.getDetailResult(this.loadTask.detailPage).detail.replies.more != null)
					{
						WeiboDetailPageView.getForwardAdapter(this.loadTask.detailPage).items.add(new LoadMoreItem(WeiboDetailPageView.getActivity(this.loadTask.detailPage).getString(2131165326)));
						WeiboDetailPageView.setForwardPage(this.loadTask.detailPage,WeiboDetailPageView.getDetailResult(this.loadTask.detailPage).page.currentPage + 1);
					}
					WeiboDetailPageView.getForwardAdapter(this.loadTask.detailPage).notifyDataSetChanged();
					this.loadTask.detailPage.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(this.loadTask.detailPage));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;
		default:
			break;
		}
		WeiboDetailPageView.getProgressDialog(this.loadTask.detailPage).dismiss();
	}
}

/*
 * Loads the weibo detail for the page's current list on a worker thread and hands the outcome to
 * the page's handler. List type 1 asks for the comment page; type 2 asks for the forward page with
 * the flag set to true. The result is stored on the page before it is checked. A failed status
 * posts DetailResultPoster with that status, success posts DetailListUpdater to append items, and
 * an exception becomes a status built from its text.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeiboDetailPageView;

public final class WeiboDetailLoadTask implements Runnable 
{
	final WeiboDetailPageView detailPage;
	
	public WeiboDetailLoadTask(WeiboDetailPageView detailPage)
	{
		this.detailPage = detailPage;
	}
	
	@Override
	public final void run() 
	{
		try
		{
			switch (WeiboDetailPageView.getListType(this.detailPage)) 
			{
			case 1: 
				WeiboDetailPageView.setDetailResult(this.detailPage,AppUtils.loadWeiboDetail(WeiboDetailPageView.getActivity(this.detailPage), WeiboDetailPageView.getWeiboId(this.detailPage),WeiboDetailPageView.getCommentPage(this.detailPage), false));
				break;
			case 2: 
				WeiboDetailPageView.setDetailResult(this.detailPage,AppUtils.loadWeiboDetail(WeiboDetailPageView.getActivity(this.detailPage), WeiboDetailPageView.getWeiboId(this.detailPage),WeiboDetailPageView.getForwardPage(this.detailPage), true));
				break;
			default:
				break;
			}
			// With any other list type nothing is loaded and the result stored earlier is checked.
			if (!WeiboDetailPageView.getDetailResult(this.detailPage).status.success)
			{
				StatusResult status = WeiboDetailPageView.getDetailResult(this.detailPage).status;
				WeiboDetailPageView.getHandler(this.detailPage).post(new DetailResultPoster(this, status));
				WeiboDetailPageView.getProgressDialog(this.detailPage).dismiss();
			} 
			else {
				// On success the dialog stays open; DetailListUpdater dismisses it after changing
				// the list.
				WeiboDetailPageView.getHandler(this.detailPage).post(new DetailListUpdater(this));
			}
		} catch (Exception e) {
			// An exception is logged and shown like a failed status, and the dialog is dismissed.
			e.printStackTrace();
			WeiboDetailPageView.getHandler(this.detailPage).post(new DetailResultPoster(this, new StatusResult(e.toString())));
			WeiboDetailPageView.getProgressDialog(this.detailPage).dismiss();
		}
	}
}

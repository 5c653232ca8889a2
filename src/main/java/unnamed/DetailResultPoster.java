/*
 * Carries a status result from the load thread to the detail page's handler, where run passes it,
 * with the page's activity, to the page's showStatus.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeiboDetailPageView;

final class DetailResultPoster implements Runnable
{
	private StatusResult result;
	private WeiboDetailLoadTask loadTask;
	
	DetailResultPoster(WeiboDetailLoadTask loadTask, StatusResult result)
	{
		this.loadTask = loadTask;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		this.loadTask.detailPage.showStatus(WeiboDetailPageView.getActivity(this.loadTask.detailPage), this.result);
	}
}

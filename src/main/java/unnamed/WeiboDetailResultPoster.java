package unnamed;

import cn.ralrotra.client3313167.view.WeiboDetailPageView;

/**
 * Runnable the HTML loader posts when a fetch reports failure; it has the loader's detail view
 * show that status using its activity.
 */
final class WeiboDetailResultPoster implements Runnable {
	private StatusResult result;
	private WeiboDetailHtmlLoader owner;

	WeiboDetailResultPoster(WeiboDetailHtmlLoader loader, StatusResult r) {
		this.owner = loader;
		this.result = r;
	}
	@Override
	public final void run() {
		owner.detailView.showStatus(
				WeiboDetailPageView.getActivity(owner.detailView),
				result);
	}
}

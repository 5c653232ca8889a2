/*
 * Runnable that fetches the detail page data for the view's action item and stores it on the view,
 * guarded by the view's loading flag. A failed status is handed to the view's handler through a
 * result poster. Success shows the content, clears the flag and dismisses the progress dialog.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeiboDetailPageView;

public final class WeiboDetailHtmlLoader implements Runnable {
	final WeiboDetailPageView detailView;

	public WeiboDetailHtmlLoader(WeiboDetailPageView v) {
		detailView = v;
	};
	@Override
	public final void run() {
		// While a load is already marked in progress, the run does nothing, so overlapping runs do
		// not fetch twice.
		if (!WeiboDetailPageView.isLoading(detailView)) {
			WeiboDetailPageView.setLoading(detailView, true);
			AppUtils.log("AppDebug", "StartLoadingHtml");
			try {
				WeiboDetailPageView.setPageData(detailView, AppUtils.fetchPage(WeiboDetailPageView.getActivity(detailView),
						WeiboDetailPageView.getActionItem(detailView).url,
						WeiboDetailPageView.getActionItem(detailView).title, "",
						WeiboDetailPageView.getActionItem(detailView).actionParam,
						1, 0, "", "", 200, WeiboDetailPageView.getActionItem(detailView),
						true));
				AppUtils.log("AppDebug", "EndLoadingHtml");

				// The stored page data is read back from the view, so this check uses what was
				// just saved.
				if (WeiboDetailPageView.getPageData(detailView).status.success == false) {
					StatusResult result = WeiboDetailPageView.getPageData(detailView).status;
					WeiboDetailPageView.getHandler(detailView).post(new WeiboDetailResultPoster(this, result));
				} else {
					WeiboDetailPageView.showContent(detailView,
							WeiboDetailPageView.getActivity(detailView),
							WeiboDetailPageView.getPageData(detailView).detail.content);
					WeiboDetailPageView.setLoading(detailView, false);
					WeiboDetailPageView.getProgressDialog(detailView).dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
				WeiboDetailPageView.setLoading(detailView, false);
				WeiboDetailPageView.getProgressDialog(detailView).dismiss();
				WeiboDetailPageView.getHandler(detailView).post(new WeiboDetailErrorDialog(this, e));
			}
		}
	}

}

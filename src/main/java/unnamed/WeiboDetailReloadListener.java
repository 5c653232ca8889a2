/*
 * Action callback that hands the page data currently stored on the detail view to its activity's
 * applyPageData.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeiboDetailPageView;

public final class WeiboDetailReloadListener implements ActionCallback {
	private WeiboDetailPageView detailView;

	public WeiboDetailReloadListener(WeiboDetailPageView v) {
		detailView = v;
	};

	@Override
	public final void onAction() {
		WeiboDetailPageView.getActivity(detailView).applyPageData(
				WeiboDetailPageView.getPageData(detailView));

	}

}

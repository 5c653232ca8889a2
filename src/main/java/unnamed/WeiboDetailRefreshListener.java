/*
 * Reload callback that makes the detail page view load its page again using its own activity.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeiboDetailPageView;

public final class WeiboDetailRefreshListener implements ReloadCallback {
	private WeiboDetailPageView detailView;

	public WeiboDetailRefreshListener(WeiboDetailPageView v) {
		detailView = v;
	};

	@Override
	public final void onReload() {
		WeiboDetailPageView.loadPage(detailView,
				WeiboDetailPageView.getActivity(detailView));
	}

}

/*
 * On reload, passes the detail view's own activity back to CommodityDetailPageView.setActivity,
 * reassigning the activity it already holds.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CommodityDetailPageView;

public final class DetailPageAssigner implements ReloadCallback {
    private CommodityDetailPageView detailView;

	public DetailPageAssigner(CommodityDetailPageView detailView) {
		this.detailView = detailView;
	}

	@Override
	public final void onReload() {
		CommodityDetailPageView.setActivity(detailView, CommodityDetailPageView.getActivity(detailView));
	}
}

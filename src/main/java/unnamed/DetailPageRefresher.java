/*
 * On action, reapplies the detail view's stored page data through
 * CommodityDetailPageView.applyPageData, the same call DetailPageBinder makes last.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CommodityDetailPageView;

public final class DetailPageRefresher implements ActionCallback {
    private CommodityDetailPageView detailView;

	public DetailPageRefresher(CommodityDetailPageView detailView) {
		this.detailView = detailView;
	}
	
	@Override
	public final void onAction() {
		CommodityDetailPageView.applyPageData(detailView, CommodityDetailPageView.getPageData(detailView));
	}
}

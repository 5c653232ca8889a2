/*
 * Fetches the detail page for the view's action item, then builds its UI or reports the problem. A
 * run that finds the view's loading flag already set returns without fetching. On success it calls
 * setUI with the page content and dismisses the loading dialog. A failed status posts
 * HtmlLoadStatusTask, and an exception clears the flag, dismisses the dialog and posts
 * HtmlLoadErrorTask.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CommodityDetailPageView;

public final class HtmlLoadTask implements Runnable {
    final CommodityDetailPageView detailView;
    
    public HtmlLoadTask(CommodityDetailPageView detailView) {
		this.detailView = detailView;
	}
	
	public final void run() {
		if (!CommodityDetailPageView.isLoading(detailView)) {
			CommodityDetailPageView.setLoading(detailView, true);
			AppUtils.log("ZhuiDebug", "StartLoadingHtml");
			try {
				// The fetched page is stored on the view first; the status check and setUI below
				// read it back through getPageData. The url, navId and actionParam come from the
				// view's action item.
				CommodityDetailPageView.setPageData(
						detailView,
						AppUtils.fetchPage(
								CommodityDetailPageView.getActivity(detailView), 
								CommodityDetailPageView.getActionItem(detailView).url, 
								CommodityDetailPageView.getActionItem(detailView).navId, 
								"", 
								CommodityDetailPageView.getActionItem(detailView).actionParam, 
								1, 0, "", "", 200,
								CommodityDetailPageView.getActionItem(detailView), true));
				
				AppUtils.log("ZhuiDebug", "EndLoadingHtml");
				if (CommodityDetailPageView.getPageData(detailView).status.success) {				
					detailView.setUI(
							CommodityDetailPageView.getActivity(detailView), 
							CommodityDetailPageView.getPageData(detailView).detail.content);	
					CommodityDetailPageView.getLoadingDialog(this.detailView).dismiss();
				} else {
					// A fetch whose status is not success is shown in a dialog posted through the
					// handler, which also ends the loading.
					CommodityDetailPageView.getHandler(detailView).post(new HtmlLoadStatusTask(this, CommodityDetailPageView.getPageData(detailView).status));
				}		
							
			} catch (Exception e) {
				// The flag is cleared before the error dialog is posted, so a later run can fetch
				// again instead of returning at once.
				CommodityDetailPageView.setLoading(detailView, false);
				CommodityDetailPageView.getLoadingDialog(detailView).dismiss();
				CommodityDetailPageView.getHandler(detailView).post(new HtmlLoadErrorTask(this, e));
			}
		}
		
	}

}

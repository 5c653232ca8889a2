/*
 * Carries a failed status from the loading thread to the UI thread, where the detail view shows it
 * in a dialog over its own activity.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CommodityDetailPageView;

/**
 * Posted by HtmlLoadTask when the fetched status is not success; shows that status in a dialog.
 */
final class HtmlLoadStatusTask implements Runnable {
    private HtmlLoadTask loadTask;
    private StatusResult result;
    
	HtmlLoadStatusTask(HtmlLoadTask loadTask, StatusResult result) {
		this.loadTask = loadTask;
		this.result = result;
	}
	
	public final void run() {
		loadTask.detailView.showStatusDialog(
				CommodityDetailPageView.getActivity(loadTask.detailView), 
				result);				
	}
}

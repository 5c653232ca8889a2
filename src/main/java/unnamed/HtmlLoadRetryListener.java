/*
 * Retry button of the dialog shown after a commodity detail page failed to load: it shows the
 * loading dialog again and reruns the view's retry task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.CommodityDetailPageView;

final class HtmlLoadRetryListener implements DialogInterface.OnClickListener {
    /**
     * Used only to reach, through its loadTask, the detail view whose dialog and retry task are
     * used.
     */
    private HtmlLoadErrorTask errorTask;    
    
	HtmlLoadRetryListener(HtmlLoadErrorTask errorTask) {
		this.errorTask = errorTask;
	}
	
	/**
	 * The loading dialog comes back because the failed load dismissed it; the retry task then runs
	 * on a new thread.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		CommodityDetailPageView.getLoadingDialog(this.errorTask.loadTask.detailView).show();
        new Thread(CommodityDetailPageView.getRetryTask(this.errorTask.loadTask.detailView)).start();
    }
}

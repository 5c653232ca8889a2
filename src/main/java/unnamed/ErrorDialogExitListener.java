/*
 * Exit button of the HTML load-error dialog. It finishes the detail view's activity, reached
 * through the error task's HtmlLoadTask, closing the page instead of retrying.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.CommodityDetailPageView;

final class ErrorDialogExitListener implements DialogInterface.OnClickListener {
    private HtmlLoadErrorTask errorTask;
    
	ErrorDialogExitListener(HtmlLoadErrorTask errorTask) {
		this.errorTask = errorTask;
	}
	
	public final void onClick(DialogInterface dialog, int which) {
        CommodityDetailPageView.getActivity(errorTask.loadTask.detailView).finish();
    }
}

/*
 * Runs on a background thread to fetch one page of the grid's list for the current request, page
 * and list parameter, and stores the result on the grid view. A failed status is posted to the UI
 * handler with its message, success goes through postRefresh, and an exception dismisses progress
 * and posts LoadErrorDialogTask.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CListGridView;

public final class GridLoadTask implements Runnable {
	final CListGridView gridView;

	public GridLoadTask(CListGridView view) {
		gridView = view;
	}

	@Override
	public final void run() {
		// Set before the request; within this task it is cleared only in the catch block.
		CListGridView.setLoading(gridView, true);
		try {
			CListGridView.setListResult(gridView, AppUtils.request(CListGridView.getActivity(gridView),
					CListGridView.getRequest(gridView), "", CListGridView.getPage(gridView), 0,
					CListGridView.getListParam(gridView)));
			CListGridView.setLoadFailed(gridView, false);
			if (!CListGridView.getListResult(gridView).status.success)
				CListGridView.getUiHandler(gridView).post(
						new GridLoadStatusTask(this, CListGridView.getListResult(gridView).status,
								CListGridView.getListResult(gridView).status.message));
			else
				CListGridView.postRefresh(gridView);
		} catch (Exception e) {
			CListGridView.getProgressDialog(gridView).dismiss();
			CListGridView.setLoading(gridView, false);
			CListGridView.getUiHandler(gridView).post(new LoadErrorDialogTask(this, e));
		}
	}
}

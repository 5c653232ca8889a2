/*
 * Runs one page load off the UI thread. It marks the view as loading, requests data with the
 * view's request, current page and params, and stores the result on the view. A successful status
 * triggers the view's refresh. A failed status posts a task that shows that status. An exception
 * dismisses the progress dialog, clears the loading flag and posts the error dialog through the
 * view's handler.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CListGridImgTxtView;

public final class LoadDataTask implements Runnable {
	final CListGridImgTxtView view;

	public LoadDataTask(CListGridImgTxtView view) {
		this.view = view;
	}

	public final void run() {
		CListGridImgTxtView.setLoading(this.view, true);
		try {
			CListGridImgTxtView.setResult(this.view, AppUtils.request(
					CListGridImgTxtView.getActivity(this.view),
					CListGridImgTxtView.getRequest(this.view),
					"",
					CListGridImgTxtView.getCurrentPage(this.view),
					0,
					CListGridImgTxtView.getParams(this.view)));
			// The initial flag is cleared once any response arrives, whether or not it succeeded.
			CListGridImgTxtView.setInitial(this.view, false);
			StatusResult result;
			if (CListGridImgTxtView.getResult(this.view).status.success) {
				CListGridImgTxtView.postRefresh(this.view);
			} else {
				result = CListGridImgTxtView.getResult(this.view).status;
				String text = CListGridImgTxtView.getResult(this.view).status.message;
				CListGridImgTxtView.getHandler(this.view)
						.post(new PostResultTask(this, result, text));
			}
		} catch (Exception e) {
			// Only the exception path clears the loading flag in this method; the success and
			// failed-status paths leave it set here.
			CListGridImgTxtView.getProgressDialog(this.view).dismiss();
			CListGridImgTxtView.setLoading(this.view, false);
			CListGridImgTxtView.getHandler(this.view).post(
					new ErrorDialogTask(this, e));
		}
	}
}

/*
 * Fetches a person detail page on a background thread using the view's request. It shows the
 * content on success, posts the failed status, or posts an error dialog if anything throws.
 */
package unnamed;

import cn.ralrotra.client3313167.view.PersonDetailPageView;

public final class PersonDetailLoadTask implements Runnable {
	final PersonDetailPageView view;

	public PersonDetailLoadTask(PersonDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		// A call made while a load is running does nothing, so retries cannot overlap.
		if (!PersonDetailPageView.isLoading(this.view)) {
			PersonDetailPageView.setLoading(this.view,  true);

			AppUtils.log("ZhuiDebug", "StartLoadingHtml");
			try {
				PersonDetailPageView.setResult(this.view, AppUtils
						.fetchPage(
								PersonDetailPageView.getActivity(this.view),
								PersonDetailPageView.getRequest(this.view).url,
								PersonDetailPageView.getRequest(this.view).sourceId, "",
								PersonDetailPageView.getRequest(this.view).actionParam, 1, 0,
								"", "", 200, PersonDetailPageView.getRequest(this.view),
								true));

				AppUtils.log("ZhuiDebug", "EndLoadingHtml");

				// On a failed status the loading flag and progress dialog are left as they are for
				// the status display.
				if (!PersonDetailPageView.getResult(this.view).status.success) {

					StatusResult status = PersonDetailPageView.getResult(this.view).status;

					PersonDetailPageView.getHandler(this.view).post(
							new PersonDetailResultPoster(this, status));
				} else {
					PersonDetailPageView
							.showContent(this.view,
									PersonDetailPageView.getActivity(this.view),
									PersonDetailPageView.getResult(this.view).detail.content);
					PersonDetailPageView.setLoading(this.view, false);
					PersonDetailPageView.getProgressDialog(this.view).dismiss();
				}
			} catch (Exception error) {
				error.printStackTrace();
				// Clearing the flag lets the retry button start a new load; errors post on the
				// same handler as status results.
				PersonDetailPageView.setLoading(this.view,  false);
				PersonDetailPageView.getProgressDialog(this.view).dismiss();
				PersonDetailPageView.getHandler(this.view).post(
						new PersonDetailErrorDialog(this, error));
			}
		}
	}
}

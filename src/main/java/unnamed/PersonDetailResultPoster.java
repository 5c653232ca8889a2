/*
 * Passes a failed load status from PersonDetailLoadTask to the page view's showStatus, run on the
 * view's handler.
 */
package unnamed;

import cn.ralrotra.client3313167.view.PersonDetailPageView;

final class PersonDetailResultPoster implements Runnable {
	private PersonDetailLoadTask loadTask;
	private StatusResult result;

	PersonDetailResultPoster(PersonDetailLoadTask task, StatusResult status) {
		this.loadTask = task;
		this.result = status;
	}

	@Override
	public final void run() {
		loadTask.view.showStatus(PersonDetailPageView.getActivity(this.loadTask.view), this.result);
	}
}

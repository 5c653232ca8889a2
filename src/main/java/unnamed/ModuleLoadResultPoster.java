/*
 * Hands a failed load status from the background load task to the page view's showStatus, on the
 * handler's thread.
 */
package unnamed;

import cn.ralrotra.client3313167.view.ModulePageView;

final class ModuleLoadResultPoster implements Runnable {
	private ModuleLoadTask loadTask;
	private StatusResult result;

	ModuleLoadResultPoster(ModuleLoadTask task, StatusResult status) {
		this.loadTask = task;
		this.result = status;
	}

	@Override
	public final void run() {
		this.loadTask.view.showStatus(ModulePageView.getActivity(this.loadTask.view), result);
	}
}

/*
 * Loads a module page on a background thread and routes the outcome. Success shows the module, a
 * failed status is posted for display, and an exception posts an error dialog.
 */
package unnamed;

import cn.ralrotra.client3313167.view.ModulePageView;

public final class ModuleLoadTask implements Runnable {
	final ModulePageView view;

	public ModuleLoadTask(ModulePageView view) {
		this.view = view;
	}

	@Override
	public final void run() {
		try {
			// Calls that arrive while a load is running return at once, so repeated starts never
			// overlap.
			if (!ModulePageView.isLoading(this.view)) {
				ModulePageView.setLoading(this.view, true);

				ModulePageView.setModule(this.view,
						AppUtils.requestModulePage(ModulePageView.getActivity(this.view),
								ModulePageView.getModuleId(this.view),
								ModulePageView.getModuleParams(this.view)));
				if (!ModulePageView.getModule(this.view).status.success) {
					StatusResult status = ModulePageView
							.getModule(this.view).status;

					ModulePageView.getHandler(this.view).post(
							new ModuleLoadResultPoster(this, status));
				} else {
					ModulePageView.showModule(this.view);
					ModulePageView.getProgressDialog(this.view).dismiss();
				}
			}

		} catch (Exception error) {
			error.printStackTrace();
			// Clearing the flag lets a retry from the error dialog run.
			ModulePageView.setLoading(this.view, false);
			ModulePageView.getProgressDialog(this.view).dismiss();
			// Errors go through the error handler, not the handler used for status results.
			ModulePageView.getErrorHandler(this.view).post(
					new ModuleLoadErrorDialog(this, error));
		}
	}
}

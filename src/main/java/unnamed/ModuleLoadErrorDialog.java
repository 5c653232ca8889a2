/*
 * Posted after a module load throws. It shows the exception message with a retry button and an
 * exit button and hands itself to both listeners.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client3313167.view.ModulePageView;

final class ModuleLoadErrorDialog implements Runnable {
	/**
	 * Package-private so both listeners can reach the page view.
	 */
	final ModuleLoadTask loadTask;
	private Exception error;

	ModuleLoadErrorDialog(ModuleLoadTask task, Exception exception) {
		this.loadTask = task;
		this.error = exception;
	}

	@Override
	public final void run() {
		new AlertDialog.Builder(ModulePageView.getActivity(this.loadTask.view))
				.setIcon(2130837672).setTitle(2131165224)
				.setMessage(this.error.getMessage())
				.setPositiveButton(2131165223,
						new ModuleErrorRetryListener(this))
				.setNegativeButton(2131165275,
						new ModuleErrorExitListener(this)).show();
	}
}

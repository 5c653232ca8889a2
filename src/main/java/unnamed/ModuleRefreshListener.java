/*
 * Ends the module page's refresh state through completeRefresh when its action callback fires.
 */
package unnamed;

import cn.ralrotra.client3313167.view.ModulePageView;

public final class ModuleRefreshListener implements ActionCallback {
	private ModulePageView moduleView;

	public ModuleRefreshListener(ModulePageView view1) {
		this.moduleView = view1;
	}

	@Override
	public final void onAction() {
		ModulePageView.completeRefresh(this.moduleView);
	}
}

/*
 * Reloads the module page when its callback fires, doing exactly what ModuleReloadListener does.
 */
package unnamed;

import cn.ralrotra.client3313167.view.ModulePageView;

public final class ModuleRetryListener implements ReloadCallback {
	private ModulePageView moduleView;

	public ModuleRetryListener(ModulePageView view1) {
		this.moduleView = view1;
	}

	@Override
	public final void onReload() {
		ModulePageView.reload(this.moduleView);
	}
}

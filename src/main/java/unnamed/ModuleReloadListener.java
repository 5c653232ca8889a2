/*
 * Reloads the module page through ModulePageView.reload when its reload callback fires.
 */
package unnamed;

import cn.ralrotra.client3313167.view.ModulePageView;

public final class ModuleReloadListener implements ReloadCallback {
	private ModulePageView moduleView;

	public ModuleReloadListener(ModulePageView view1) {
		this.moduleView = view1;
	}

	@Override
	public final void onReload() {
		ModulePageView.reload(this.moduleView);
	}
}

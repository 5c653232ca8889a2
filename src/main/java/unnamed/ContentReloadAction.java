/*
 * Reload callback that reloads the page currently shown in the content view's web view.
 */
package unnamed;

import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentReloadAction implements ReloadCallback {

	private ContentShowView view;
	
	public ContentReloadAction(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final void onReload() {
		view.webView.reload();
	}
}

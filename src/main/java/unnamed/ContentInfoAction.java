/*
 * Action callback that asks the hosting context to show the info object that was loaded for the
 * content view's current content.
 */
package unnamed;

import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentInfoAction implements ActionCallback {

	private ContentShowView view;
	
	public ContentInfoAction(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final void onAction() {
		view.context.showContentInfo(view.contentshowInfo);
	}
}

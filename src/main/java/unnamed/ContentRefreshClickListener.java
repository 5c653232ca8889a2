/*
 * Click handler that delegates to the content view's refresh method; all reload logic lives in
 * that method.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentRefreshClickListener implements View.OnClickListener {

	private ContentShowView view;
	
	public ContentRefreshClickListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		view.refresh();
	}
}

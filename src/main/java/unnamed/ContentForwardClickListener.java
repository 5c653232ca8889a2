/*
 * Click handler that moves the content view forward in its history by calling its forward method;
 * it keeps no state of its own.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentForwardClickListener implements View.OnClickListener {

	private ContentShowView view;
	
	public ContentForwardClickListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		view.forward();
	}
}

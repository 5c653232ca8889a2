/*
 * Back button handler that steps back in the content view's history, or finishes the hosting
 * activity when only one history entry remains.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentBackClickListener implements View.OnClickListener {

	private ContentShowView view;
	
	public ContentBackClickListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final void onClick(View v) {
		if(view.historyback.size() > 1)
		{
			view.back();
		}
		else
		{
			view.context.finish();
		}
	}
}

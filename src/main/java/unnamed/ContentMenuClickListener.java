/*
 * Clicks open the options menu of the activity held as the content view's context, so the menu's
 * own callbacks handle the choice.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.ContentShowView;

/**
 * The floating menu button opens the reader's options menu.
 */
public final class ContentMenuClickListener implements View.OnClickListener {
	private ContentShowView view;

	public ContentMenuClickListener(ContentShowView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.context.openOptionsMenu();
	}
}

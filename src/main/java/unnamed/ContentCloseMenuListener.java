/*
 * Menu item handler that closes the activity's options menu; returning false lets the platform
 * carry on with its normal handling of the click.
 */
package unnamed;

import android.view.MenuItem;

import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentCloseMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView view;
	
	public ContentCloseMenuListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		view.context.closeOptionsMenu();
		return false;
	}
}

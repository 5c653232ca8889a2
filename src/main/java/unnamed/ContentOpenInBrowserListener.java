/*
 * Menu item handler that hands the current web URL to any app able to view it, through an
 * ACTION_VIEW intent. With a null URL the click does nothing; it returns false either way.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentOpenInBrowserListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView view;
	
	public ContentOpenInBrowserListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		if(view.webUrl != null)
		{
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse(view.webUrl));
			view.context.startActivity(intent);
		}
		return false;
	}
}

/*
 * Toggles the stored NightMode flag in the "htmlshow" preferences, relabels the menu item and
 * reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentNightModeMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView view;
	
	public ContentNightModeMenuListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences pre = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pre.edit();
		// The old value decides both the new stored value and the label: if night mode was off, it
		// is stored as on and the item shows the "on" text.
		boolean bNightFlag = pre.getBoolean("NightMode", false);
		edit.putBoolean("NightMode", !bNightFlag);
		// commit writes before returning, so the value is stored before the reload thread starts.
		edit.commit();

		if(!bNightFlag)
		{
			item.setTitle(view.context.getString(R.string.nightmode_on));
		}
		else
		{
			item.setTitle(view.context.getString(R.string.nightmode_off));
		}
	
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		return false;
	}
}

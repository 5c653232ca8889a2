/*
 * Toggles the stored ShowImg setting between 1 and 0, relabels the menu item, and reloads content
 * from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentShowImgMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView view;
	
	public ContentShowImgMenuListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences pre = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pre.edit();
		// The default is 1, so the first toggle with nothing stored gives (1 + 1) % 2 = 0, which
		// shows the showimg_1 label.
		int showimg = (pre.getInt("ShowImg", 1) + 1) % 2;
		edit.putInt("ShowImg", showimg);
		edit.commit();
		
		if(showimg == 0)
		{
			item.setTitle(view.context.getString(R.string.showimg_1));
		}
		else
		{
			item.setTitle(view.context.getString(R.string.no_showimg));
		}
		
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		
		return false;
	}
}

/*
 * Toggles the stored NoOptimize setting between 0 and 1, relabels the menu item, and reloads
 * content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentNoOptimizeMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView view;
	
	public ContentNoOptimizeMenuListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		SharedPreferences pre = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pre.edit();
		// (n + 1) % 2 flips the value: stored 0 gives 1 and stored 1 gives 0, while any other
		// stored value such as 2 also lands on 0 or 1 (here 1).
		int no_optimize = (pre.getInt("NoOptimize", 0) + 1) % 2;
		edit.putInt("NoOptimize", no_optimize);
		edit.commit();
		
		// 0 means optimization is on, so the item offers the opposite choice.
		if(no_optimize == 0)
		{
			item.setTitle(view.context.getString(R.string.use_optimize));
		}
		else
		{
			item.setTitle(view.context.getString(R.string.no_optimize));
		}
		
		view.CurrentPage = 1;
		new Thread(view.loadContent).start();
		
		return false;
	}
}

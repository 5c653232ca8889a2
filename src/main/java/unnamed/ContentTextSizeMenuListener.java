/*
 * Opens a single-choice text size dialog with the entry matching the stored "txtSize" style
 * preselected. The choice is handled by a ContentTextSizeChangeListener that receives this
 * listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.view.MenuItem;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.ContentShowView;

public final class ContentTextSizeMenuListener implements MenuItem.OnMenuItemClickListener {

	final ContentShowView view;
	
	public ContentTextSizeMenuListener(ContentShowView view) {
		this.view = view;
	}
	
	@Override
	public final boolean onMenuItemClick(MenuItem item) {
	    int textStyle = view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).getInt("txtSize", android.R.style.TextAppearance_Small);
	    // Maps the stored style to a dialog index: Small gives 0 and Medium gives 1. Anything
	    // else, including Large or an unknown value, gives 2; with nothing stored the default
	    // Small gives 0.
	    int checkedItem = 0;
	    if (textStyle == android.R.style.TextAppearance_Small) {
	    	checkedItem = 0;
	    } else if(textStyle == android.R.style.TextAppearance_Medium) {
	            checkedItem = 1;
	    } else {
	            checkedItem = 2;
	    }
	    // The dialog is kept in view.dialog, and the item order here must match the index mapping
	    // above.
	    view.dialog = new AlertDialog.Builder(view.context).setIcon(2130837672).setTitle(R.string.changetxtsize).setSingleChoiceItems(new CharSequence[] {
	    	    view.context.getString(R.string.text_size_small), 
	    	    view.context.getString(R.string.text_size_medium),
	    	    view.context.getString(R.string.text_size_large)
	    	}, checkedItem, new ContentTextSizeChangeListener(this)).show();
		return false;
	}
}

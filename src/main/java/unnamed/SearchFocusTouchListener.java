/*
 * Touch handler for the shop home view that closes the activity's popups and the tag menu on every
 * touch. When the search box holds only whitespace, it also leaves search mode.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3313167.view.WeShopShopHomeView;

public final class SearchFocusTouchListener implements View.OnTouchListener
{
	private WeShopShopHomeView homeView;
	
	public SearchFocusTouchListener(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		
        WeShopShopHomeView.getActivity(this.homeView).hidePopups();
        WeShopShopHomeView.getTagMenu(this.homeView).hide();
        
        // Trimming makes a box of spaces count as empty; a box with real text keeps its width, its
        // focus and the keyboard.
        if ("".equals(WeShopShopHomeView.getSearchInput(this.homeView).getText().toString().trim())) 
        {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchInput(this.homeView).getLayoutParams();
			// The box shrinks back to its content width.
			layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchInput(this.homeView).setLayoutParams(layoutParams);
			// Making the box unfocusable and clearing the editing flag together end editing, so
			// the next touch on the box must re-enter search mode.
			WeShopShopHomeView.getSearchInput(this.homeView).setFocusable(false);
			WeShopShopHomeView.setEditing(this.homeView,false);
			
		    InputMethodManager inputMethodManager = (InputMethodManager)WeShopShopHomeView.getActivity(this.homeView).getSystemService(Context.INPUT_METHOD_SERVICE);
		    inputMethodManager.hideSoftInputFromWindow(WeShopShopHomeView.getSearchInput(this.homeView).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		// Returning false leaves the touch unconsumed, so the touched view still handles it as
		// usual.
		return false;
	}
}

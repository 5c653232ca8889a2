/*
 * Touch handler for the shop home view that hides the activity's popups and the tag menu on each
 * touch, and drops out of search mode when the search box is blank.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3313167.view.WeShopShopHomeView;

public final class SearchTouchListener implements View.OnTouchListener
{
	private WeShopShopHomeView homeView;
	
	public SearchTouchListener(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		
        WeShopShopHomeView.getActivity(this.homeView).hidePopups();
        WeShopShopHomeView.getTagMenu(this.homeView).hide();
        
        if ("".equals(WeShopShopHomeView.getSearchInput(this.homeView).getText().toString().trim())) 
        {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchInput(this.homeView).getLayoutParams();
			// The box shrinks to fit its content.
			layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchInput(this.homeView).setLayoutParams(layoutParams);
			// Unfocusable plus a cleared editing flag ends the search session; typed text skips
			// all of this and keeps the box expanded.
			WeShopShopHomeView.getSearchInput(this.homeView).setFocusable(false);
			WeShopShopHomeView.setEditing(this.homeView,false);
			
		    InputMethodManager inputMethodManager = (InputMethodManager)WeShopShopHomeView.getActivity(this.homeView).getSystemService(Context.INPUT_METHOD_SERVICE);
		    inputMethodManager.hideSoftInputFromWindow(WeShopShopHomeView.getSearchInput(this.homeView).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
		// The touch is not consumed, so the view receives it as well.
		return false;
	}
}

/*
 * Callback for the TouchListener interface that closes the activity's popups on each event. When
 * the search box is empty or blank, it shrinks the box to content width, makes it unfocusable,
 * clears the editing flag and hides the soft keyboard. Unlike the View touch listeners, it leaves
 * the tag menu alone and has no return value.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;

import cn.ralrotra.client3313167.view.WeShopShopHomeView;

public final class SearchTouchCallback implements TouchListener
{
	private WeShopShopHomeView homeView;
	
	public SearchTouchCallback(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}
	
	@Override
	public final void onTouchEvent(MotionEvent event) {
		
        WeShopShopHomeView.getActivity(this.homeView).hidePopups();
        if ("".equals(WeShopShopHomeView.getSearchInput(this.homeView).getText().toString().trim())) 
        {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) WeShopShopHomeView.getSearchInput(this.homeView).getLayoutParams();
			layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchInput(this.homeView).setLayoutParams(layoutParams);
			WeShopShopHomeView.getSearchInput(this.homeView).setFocusable(false);
			WeShopShopHomeView.setEditing(this.homeView,false);
			
		    InputMethodManager inputMethodManager = (InputMethodManager)WeShopShopHomeView.getActivity(this.homeView).getSystemService(Context.INPUT_METHOD_SERVICE);
		    // HIDE_NOT_ALWAYS lets the input method keep the keyboard up if it was shown with
		    // SHOW_FORCED.
		    inputMethodManager.hideSoftInputFromWindow(WeShopShopHomeView.getSearchInput(this.homeView).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}
}

/*
 * Handles the editor action of the shop home's search box. On the search action it marks a search
 * as pending, leaves edit mode, hides the keyboard and resets paging. It then copies the box text
 * into the view's keywords, runs searchItems with the category, an empty tag and those keywords,
 * and resets the box. All state it touches lives in WeShopShopHomeView and is reached through that
 * class's static accessors.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.view.WeShopShopHomeView;

/**
 * Starts a new search when the keyboard's search action fires. Other editor actions are ignored.
 */
public final class ShopHomeSearchActionListener implements TextView.OnEditorActionListener
{
	/**
	 * The home view whose search state and input box this listener reads and changes; it is set
	 * once in the constructor.
	 */
	private WeShopShopHomeView homeView;
	
	public ShopHomeSearchActionListener(WeShopShopHomeView homeView) {
		this.homeView = homeView;
	}
	
	@Override
	public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
		// Any other action id, such as done or next, skips all of this and just returns false.
		if (actionId == EditorInfo.IME_ACTION_SEARCH) 
		{
			// The pending flag is set before the search starts. SearchSuccessTask clears it once
			// results are shown.
			WeShopShopHomeView.setSearchPending(this.homeView, true);
			WeShopShopHomeView.setEditing(this.homeView, false);
			((InputMethodManager)WeShopShopHomeView.getActivity(this.homeView).getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(WeShopShopHomeView.getActivity(this.homeView).getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
			// Each new search starts again from page index 0.
			WeShopShopHomeView.setCurrentPage(this.homeView,0);
			if (!WeShopShopHomeView.getSearchInput(this.homeView).getText().equals("")) {
				WeShopShopHomeView.setKeywords(this.homeView,WeShopShopHomeView.getSearchInput(this.homeView).getText().toString());
	        } else {
	        	WeShopShopHomeView.setKeywords(this.homeView,"");
	        }
			// The keywords are passed into the search and then cleared, so a later search does not
			// pick them up.
			this.homeView.searchItems(WeShopShopHomeView.getCategoryId(this.homeView),"",WeShopShopHomeView.getKeywords(this.homeView));
			WeShopShopHomeView.setKeywords(this.homeView,"");
			// After the search, the box is reset to its idle state. Its width goes back to wrap
			// content, it is emptied and it stops taking focus.
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)WeShopShopHomeView.getSearchInput(this.homeView).getLayoutParams();
			layoutParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			WeShopShopHomeView.getSearchInput(this.homeView).setText("");
			// Changing the width field alone does not lay the view out again; passing the params
			// back through setLayoutParams applies the new width.
			WeShopShopHomeView.getSearchInput(this.homeView).setLayoutParams(layoutParams);
			WeShopShopHomeView.getSearchInput(this.homeView).setFocusable(false);
		}
		// Returns false so the action is not consumed.
		return false;
	}
}

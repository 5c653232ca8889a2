/*
 * Handles the keyboard's action key in the search box. It closes the keyboard, restores the hint
 * when the box is empty, and for a non-empty keyword starts a new search from page 1.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import cn.ralrotra.client3313167.view.WeShopAroundView;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    private WeShopAroundView aroundView;

    public SearchEditorActionListener(WeShopAroundView weShopAroundView) {
        aroundView = weShopAroundView;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Search, next, go and done actions start a search
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_DONE) {
            // The keyboard steps run only while the input method is active, but the keyword is
            // read either way.
            if (aroundView.inputManager.isActive()) {
                aroundView.inputManager.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                if (WeShopAroundView.getSearchEdit(aroundView).getText().toString().equals("")) {
                    WeShopAroundView.getSearchEdit(aroundView).setHint(2131165702);
                    WeShopAroundView.getHintView(aroundView).setVisibility(View.VISIBLE);
                }
                WeShopAroundView.getSearchEdit(aroundView).setCursorVisible(false);
            }
            WeShopAroundView.setKeyword(aroundView, WeShopAroundView.getSearchEdit(aroundView).getText().toString());
            // An empty keyword still consumes the action but starts no load; SearchTextWatcher
            // reloads the list when the box is emptied.
            if (!WeShopAroundView.getKeyword(aroundView).equals("")) {
                // The page is reset and the list cleared before loading because the load task
                // reads the page and appends its rows.
                WeShopAroundView.setPage(aroundView, 1);
                WeShopAroundView.getShops(aroundView).clear();
                WeShopAroundView.getAroundAdapter(aroundView).notifyDataSetChanged();
                new Thread(WeShopAroundView.getLoadTask(aroundView)).start();
                return true;
            }
            return true;
        }
        // Any other action id returns false, so the editor's default handling runs.
        return false;
    }
}

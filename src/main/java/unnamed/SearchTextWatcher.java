package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.ralrotra.client3313167.view.WeShopAroundView;

/**
 * Acts only when the text becomes empty. Other typing waits for the editor action.
 */
public final class SearchTextWatcher implements TextWatcher {
    private WeShopAroundView aroundView;

    public SearchTextWatcher(WeShopAroundView weShopAroundView) {
        aroundView = weShopAroundView;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // An emptied search box reloads the unfiltered list
        if (charSequence.length() <= 0) {
            WeShopAroundView.setKeyword(aroundView, "");
            // The page is reset and the list cleared before loading, because the loaded rows are
            // appended to the existing ones.
            WeShopAroundView.setPage(aroundView, 1);
            WeShopAroundView.getShops(aroundView).clear();
            WeShopAroundView.getAroundAdapter(aroundView).notifyDataSetChanged();
            new Thread(WeShopAroundView.getLoadTask(aroundView)).start();
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}

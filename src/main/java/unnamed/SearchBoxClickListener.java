/*
 * Tapping the search box readies it for typing: the cursor shows, the hint is cleared and the hint
 * view is set to GONE. This undoes what the scroll and editor listeners set when the box is empty.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopAroundView;

public final class SearchBoxClickListener implements View.OnClickListener {
    private WeShopAroundView aroundView;

    public SearchBoxClickListener(WeShopAroundView weShopAroundView) {
        aroundView = weShopAroundView;
    }

    @Override
    public final void onClick(View view) {
        WeShopAroundView.getSearchEdit(aroundView).setCursorVisible(true);
        WeShopAroundView.getSearchEdit(aroundView).setHint(null);
        WeShopAroundView.getHintView(aroundView).setVisibility(View.GONE);
    }
}

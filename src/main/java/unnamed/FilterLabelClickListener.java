/*
 * Click handler that drops the popup returned statically by WeShopAroundView.getFilterPopup down
 * beneath whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopAroundView;

/**
 * Opens the district list under the filter label.
 */
public final class FilterLabelClickListener implements View.OnClickListener {
    private WeShopAroundView aroundView;

    public FilterLabelClickListener(WeShopAroundView aroundView) {
        this.aroundView = aroundView;
    }

    public final void onClick(View label) {
        // The clicked view itself is the anchor, so the popup opens directly under the tapped
        // label.
        WeShopAroundView.getFilterPopup().showAsDropDown(label);
    }
}

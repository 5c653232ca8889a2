/*
 * On any touch of the detail page, hides the activity's popups, then makes its popup touchable
 * only when the type spinner is hidden or has its first item selected.
 */
package unnamed;

import android.view.MotionEvent;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class ShopTouchListener implements TouchListener {
    private WeShopDetailPageView view;

    public ShopTouchListener(WeShopDetailPageView pageView) {
        view = pageView;
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        WeShopDetailPageView.getActivity(view).hidePopups();
        // E.g. a shown spinner with item 2 selected makes the popup untouchable.
        if (!WeShopDetailPageView.isTypeSpinnerShown(view) || WeShopDetailPageView.getTypeSpinner(view).getSelectedItemPosition() == 0) {
            WeShopDetailPageView.getActivity(view).popup.setTouchable(true);
        } else {
            WeShopDetailPageView.getActivity(view).popup.setTouchable(false);
        }
    }
}

/*
 * On each scroll, hides the search cursor and restores the hint while the list is moving with an
 * empty box. It also starts loading the next page once the last row becomes visible.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopAroundView;

public final class AroundScrollListener implements ScrollCallback {
    private WeShopAroundView aroundView;

    public AroundScrollListener(WeShopAroundView weShopAroundView) {
        aroundView = weShopAroundView;
    }

    @Override
    public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        AppUtils.log("ZhuiDebug", "listener.getScrollState()" + WeShopAroundView.getConfig(aroundView).getScrollState());
        // A positive scroll state means the list is moving. The hint comes back only when the box
        // is empty, so typed text is never covered.
        if (WeShopAroundView.getConfig(aroundView).getScrollState() > 0) {
            WeShopAroundView.getSearchEdit(aroundView).setCursorVisible(false);
            if (WeShopAroundView.getSearchEdit(aroundView).getText().toString().equals("")) {
                WeShopAroundView.getSearchEdit(aroundView).setHint(2131165702);
                WeShopAroundView.getHintView(aroundView).setVisibility(View.VISIBLE);
            }
        }
        // Load the next page once the end of the list has been reached
        if (visibleItemCount < totalItemCount && firstVisibleItem + visibleItemCount == totalItemCount && firstVisibleItem != WeShopAroundView.getLastScrollIndex(aroundView)) {
            // The index is recorded so that repeated onScroll calls at the same bottom position
            // start only one load; for example, with 10 rows and 4 visible, the load fires once
            // for first index 6. The visibleItemCount < totalItemCount check skips lists that fit
            // on one screen.
            WeShopAroundView.setLastScrollIndex(aroundView, firstVisibleItem);
            if (WeShopAroundView.getCurrentPage(aroundView) < WeShopAroundView.getTotalPages(aroundView) && !WeShopAroundView.isLoading(aroundView)) {
                WeShopAroundView.setLoadingMore(aroundView, false);
                // The page is advanced before the thread starts because the load task reads the
                // current page. A failed load steps it back in AroundShopsUpdateTask.
                WeShopAroundView.incrementPage(aroundView);
                new Thread(WeShopAroundView.getLoadTask(aroundView)).start();
            }
        }
    }
}

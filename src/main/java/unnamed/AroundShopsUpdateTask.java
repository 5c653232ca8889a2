/*
 * Applies the last load result on the UI thread. On success it stores the paging, creates and
 * attaches the shared-list adapter on first use or otherwise appends the new shops and refreshes,
 * then shows the result's notice and clears the loading flag. On failure it clears the flag, steps
 * the page back and shows the status message.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopAroundView;

public final class AroundShopsUpdateTask implements Runnable {
    private WeShopAroundView aroundView;

    public AroundShopsUpdateTask(WeShopAroundView weShopAroundView) {
        aroundView = weShopAroundView;
    }

    @Override
    public final void run() {
        AppUtils.log("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(aroundView).size());
        if (WeShopAroundView.getLoadResult(aroundView).status.success) {
            // Paging is copied only when present, so a result without a page object keeps the
            // earlier page and total.
            if (WeShopAroundView.getLoadResult(aroundView).page != null) {
                WeShopAroundView.setPage(aroundView, WeShopAroundView.getLoadResult(aroundView).page.currentPage);
                WeShopAroundView.setTotalPages(aroundView, WeShopAroundView.getLoadResult(aroundView).page.pageCount);
            }
            // The adapter is created once and shares the shops list, so later loads append their
            // rows here, on the UI thread, and only need notifyDataSetChanged.
            if (WeShopAroundView.getAroundAdapter(aroundView) == null) {
                WeShopAroundView.setAroundAdapter(aroundView, new AroundShopAdapter(aroundView, WeShopAroundView.getActivity(aroundView), WeShopAroundView.getConfig(aroundView), WeShopAroundView.getShops(aroundView), WeShopAroundView.getListView(aroundView)));
                WeShopAroundView.getListView(aroundView).setAdapter(WeShopAroundView.getAroundAdapter(aroundView));
            } else {
                // When the adapter is first created, this task adds no rows; the adapter just
                // wraps the view's shops list as it stands.
                int i = 0;
                if (WeShopAroundView.getLoadResult(aroundView) != null && WeShopAroundView.getLoadResult(aroundView).shops.size() > 0) {
                    while (i < WeShopAroundView.getLoadResult(aroundView).shops.size()) {
                        // Rows are appended in result order; for example, 10 shops in the list
                        // plus a page of 10 gives 20 rows.
                        WeShopAroundView.getShops(aroundView).add(WeShopAroundView.getLoadResult(aroundView).shops.get(i));
                        i++;
                    }
                }
                WeShopAroundView.getAroundAdapter(aroundView).notifyDataSetChanged();
            }
            // The result's notice is shown on every successful load.
            WeShopAroundView.getActivity(aroundView).showMessage(WeShopAroundView.getLoadResult(aroundView).notice);
            WeShopAroundView.setLoading(aroundView, false);
            return;
        }
        // A failed status shows its message, and the next scroll to the end asks for the same page
        // again.
        WeShopAroundView.setLoading(aroundView, false);
        // Setting -1 lets the next scroll to the end pass AroundScrollListener's index check
        // again. Stepping the page back by one makes that load ask for the failed page: if page 3
        // fails, the page becomes 2, and the next scroll advances it to 3.
        WeShopAroundView.setLastScrollIndex(aroundView, -1);
        WeShopAroundView.setPage(aroundView, WeShopAroundView.getCurrentPage(aroundView) - 1);
        WeShopAroundView.showError(aroundView, WeShopAroundView.getActivity(aroundView), WeShopAroundView.getLoadResult(aroundView).status.message);
    }
}

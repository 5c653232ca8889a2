package unnamed;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.WeShopAroundView;

/**
 * Fetches one page of 10 shops, which the update task appends to the shared list. Callers clear
 * the list and set page 1 for a fresh search.
 */
public final class AroundShopsLoadTask implements Runnable {
    private WeShopAroundView aroundView;

    public AroundShopsLoadTask(WeShopAroundView weShopAroundView) {
        aroundView = weShopAroundView;
    }

    @Override
    public final void run() {
        // Set before the request so the scroll listener does not start a second load.
        WeShopAroundView.setLoading(aroundView, true);
        try {
            if (WeShopAroundView.getDistrict(aroundView) != null) {
                String url = WeShopAroundView.getRequest(aroundView).url;
                WeShopAroundView.setLoadResult(aroundView,
                        AppUtils.fetchShopList(WeShopAroundView.getActivity(aroundView), WeShopAroundView.getDistrict(aroundView).id, WeShopAroundView.getKeyword(aroundView),
                        WeShopAroundView.getCurrentPage(aroundView), 10));
            } else {
                String url = WeShopAroundView.getRequest(aroundView).url;
                // With no district, the request uses district id 0.
                WeShopAroundView.setLoadResult(aroundView,
                        AppUtils.fetchShopList(WeShopAroundView.getActivity(aroundView), 0, WeShopAroundView.getKeyword(aroundView), WeShopAroundView.getCurrentPage(aroundView), 10));
            }
            if (WeShopAroundView.getLoadResult(aroundView).status.success) {
                // On success, the page info must be non-null here.
                WeShopAroundView.setPage(aroundView, WeShopAroundView.getLoadResult(aroundView).page.currentPage);
                WeShopAroundView.setTotalPages(aroundView, WeShopAroundView.getLoadResult(aroundView).page.pageCount);
            }
            // Called after success and after a failed status alike. The update task appends the
            // rows on the UI thread, where the adapter is told of them.
            WeShopAroundView.refreshUi(aroundView);
        } catch (Exception e) {
            e.printStackTrace();
            // A failed fetch is shown like a failed status.
            WeShopAroundView.getLoadResult(aroundView).status = new StatusResult(WeShopAroundView.getActivity(aroundView).getString(R.string.api_connect_failed));
            WeShopAroundView.refreshUi(aroundView);
        }
    }
}

package unnamed;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.view.WeShopAroundView;

/**
 * Fetches one page of 10 shops and appends it to the shared list. Callers clear the list and set
 * page 1 for a fresh search.
 */
public final class AroundShopsLoadTask implements Runnable {
    private WeShopAroundView aroundView;

    public AroundShopsLoadTask(WeShopAroundView weShopAroundView) {
        aroundView = weShopAroundView;
    }

    @Override
    public final void run() {
        int i = 0;
        // Set before the request so the scroll listener does not start a second load.
        WeShopAroundView.setLoading(aroundView, true);
        try {
            if (WeShopAroundView.getDistrict(aroundView) != null) {
                WeShopAroundView weShopAroundView = aroundView;
                BaseActivity activity = WeShopAroundView.getActivity(aroundView);
                String url = WeShopAroundView.getRequest(aroundView).url;
                WeShopAroundView.setLoadResult(weShopAroundView,
                        AppUtils.fetchShopList(activity, WeShopAroundView.getDistrict(aroundView).id, WeShopAroundView.getKeyword(aroundView),
                        WeShopAroundView.getCurrentPage(aroundView), 10));
            } else {
                WeShopAroundView weShopAroundView = aroundView;
                BaseActivity activity = WeShopAroundView.getActivity(aroundView);
                String url = WeShopAroundView.getRequest(aroundView).url;
                // With no district, the request uses district id 0.
                WeShopAroundView.setLoadResult(weShopAroundView,
                        AppUtils.fetchShopList(activity, 0, WeShopAroundView.getKeyword(aroundView), WeShopAroundView.getCurrentPage(aroundView), 10));
            }
            if (WeShopAroundView.getLoadResult(aroundView).status.success) {
                // On success, the page info must be non-null here.
                WeShopAroundView.setPage(aroundView, WeShopAroundView.getLoadResult(aroundView).page.currentPage);
                WeShopAroundView.setTotalPages(aroundView, WeShopAroundView.getLoadResult(aroundView).page.pageCount);
                if (WeShopAroundView.getLoadResult(aroundView) != null && WeShopAroundView.getLoadResult(aroundView).shops.size() > 0) {
                    while (i < WeShopAroundView.getLoadResult(aroundView).shops.size()) {
                        // Rows are appended in server order after the existing ones.
                        WeShopAroundView.getShops(aroundView).add(WeShopAroundView.getLoadResult(aroundView).shops.get(i));
                        i++;
                    }
                }
            }
            // Called after success and after a failed status alike. An exception skips it.
            WeShopAroundView.refreshUi(aroundView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

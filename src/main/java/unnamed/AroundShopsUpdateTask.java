package unnamed;

import cn.ralrotra.client3313167.view.WeShopAroundView;

/**
 * Applies the last load result to the list. It touches the adapter, so it is expected on the UI
 * thread.
 */
public final class AroundShopsUpdateTask implements Runnable {
    private WeShopAroundView aroundView;

    public AroundShopsUpdateTask(WeShopAroundView weShopAroundView) {
        aroundView = weShopAroundView;
    }

    @Override
    public final void run() {
        AppUtils.log("ZhuiDebug", "aroundShops.size()=" + WeShopAroundView.getShops(aroundView).size());
        if (WeShopAroundView.getLoadResult(aroundView).status.success) {
            // Page info is optional here. Without it, the stored page numbers stay as they are.
            if (WeShopAroundView.getLoadResult(aroundView).page != null) {
                WeShopAroundView.setPage(aroundView, WeShopAroundView.getLoadResult(aroundView).page.currentPage);
                WeShopAroundView.setTotalPages(aroundView, WeShopAroundView.getLoadResult(aroundView).page.pageCount);
            }
            // The adapter is created once and shares the shops list, so later loads only need
            // notifyDataSetChanged.
            if (WeShopAroundView.getAroundAdapter(aroundView) == null) {
                WeShopAroundView.setAroundAdapter(aroundView, new AroundShopAdapter(aroundView, WeShopAroundView.getActivity(aroundView), WeShopAroundView.getConfig(aroundView), WeShopAroundView.getShops(aroundView), WeShopAroundView.getListView(aroundView)));
                WeShopAroundView.getListView(aroundView).setAdapter(WeShopAroundView.getAroundAdapter(aroundView));
            } else {
                WeShopAroundView.getAroundAdapter(aroundView).notifyDataSetChanged();
            }
            WeShopAroundView.getActivity(aroundView).showMessage(WeShopAroundView.getLoadResult(aroundView).notice);
            WeShopAroundView.setLoading(aroundView, false);
            return;
        }
        // A failed status shows its message and skips the adapter update.
        WeShopAroundView.showError(aroundView, WeShopAroundView.getActivity(aroundView), WeShopAroundView.getLoadResult(aroundView).status.message);
    }
}

/*
 * Loads more when the shop home list's footer asks for it, reusing the category, tag and keywords
 * of the last search.
 */
package unnamed;

import cn.ralrotra.client3313167.component.XListView;
import cn.ralrotra.client3313167.view.WeShopShopHomeView;

/**
 * The list's footer asks for the next page of the last search, shown under the items so far.
 */
public final class ShopLoadMoreListener implements XListView.LoadMoreListener {
    private WeShopShopHomeView homeView;

    public ShopLoadMoreListener(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    public final void onLoadMore() {
        // On the last page the footer is stopped and no request is made.
        if (WeShopShopHomeView.getListView(homeView).lastPage) {
            WeShopShopHomeView.getListView(homeView).stopLoadMore(false);
            return;
        }
        WeShopShopHomeView.setReloadAll(homeView, true);
        // The page comes from dividing the number of items held by 20 and adding 1: with 40 items
        // it asks for page 3, and with 45 items also page 3.
        WeShopShopHomeView.setCurrentPage(homeView, WeShopShopHomeView.getAllItems(homeView).size() / 20 + 1);
        homeView.searchItems(WeShopShopHomeView.getCategoryId(homeView), WeShopShopHomeView.getLastTag(homeView), WeShopShopHomeView.getLastKeywords(homeView));
    }
}

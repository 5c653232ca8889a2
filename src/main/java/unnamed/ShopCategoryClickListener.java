/*
 * Relies on each category label having a FilterOption as its tag.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopShopHomeView;

/**
 * A tap on a category searches its items from the first page.
 */
public final class ShopCategoryClickListener implements View.OnClickListener {
    private WeShopShopHomeView homeView;

    public ShopCategoryClickListener(WeShopShopHomeView homeView) {
        this.homeView = homeView;
    }

    public final void onClick(View label) {
        FilterOption category = (FilterOption) label.getTag();
        WeShopShopHomeView.setCategoryId(homeView, category.id);
        // The page goes back to 0 before the search, and tag and keywords are passed empty, so
        // only the category filters.
        WeShopShopHomeView.setCurrentPage(homeView, 0);
        homeView.searchItems(category.id, "", "");
    }
}

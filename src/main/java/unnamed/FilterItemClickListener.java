/*
 * Picking a filter stores the option, closes the popup, empties the shared list and starts a fresh
 * load from page 1.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3313167.view.WeShopAroundView;

public final class FilterItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopAroundView aroundView;

    public FilterItemClickListener(WeShopAroundView weShopAroundView) {
        aroundView = weShopAroundView;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        WeShopAroundView.setSelectedFilter(aroundView, (FilterOption) WeShopAroundView.getFilterItems(aroundView).get(position));
        WeShopAroundView.getFilterPopup().dismiss();
        // The page and the list are reset before the thread starts because the load task reads the
        // current page and appends its rows to the list.
        WeShopAroundView.setPage(aroundView, 1);
        WeShopAroundView.getShops(aroundView).clear();
        WeShopAroundView.getAroundAdapter(aroundView).notifyDataSetChanged();
        // The label text is taken from the view's district, so getDistrict must be non-null when
        // this runs.
        WeShopAroundView.getFilterLabel(aroundView).setText(WeShopAroundView.getDistrict(aroundView).name);
        new Thread(WeShopAroundView.getLoadTask(aroundView)).start();
    }
}

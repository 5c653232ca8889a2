/*
 * Tapping a shop row runs an ActionExecuteTask with action type 281 and the id of the shop at that
 * position in the view's shop list. The position is used directly as the list index, so the list
 * and the adapter must hold the same rows.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3313167.view.WeShopAroundView;

public final class AroundItemClickListener implements AdapterView.OnItemClickListener {
    private WeShopAroundView aroundView;

    public AroundItemClickListener(WeShopAroundView weShopAroundView) {
        aroundView = weShopAroundView;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        ActionItem action = new ActionItem();
        action.actionType = 281;
        new ActionExecuteTask(WeShopAroundView.getActivity(aroundView), action, 1, ((DetailInfo) WeShopAroundView.getShops(aroundView).get(position)).id, null, null, null).execute();
    }
}

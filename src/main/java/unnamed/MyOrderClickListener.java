/*
 * Passes the order under a tapped row of the order list to the binder given at construction.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class MyOrderClickListener implements AdapterView.OnItemClickListener {
    private WeShopOrderBinder binder;

    public MyOrderClickListener(WeShopOrderBinder binder) {
        this.binder = binder;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The adapter's items must be WeShopOrder objects, or this cast throws.
        binder.bindOrder((WeShopOrder) parent.getItemAtPosition(position));
    }
}

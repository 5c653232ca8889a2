/*
 * Click listener whose handler does nothing, so clicks on its view have no effect. The constructor
 * argument is ignored.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

public final class EmptyClickListener implements View.OnClickListener {
    public EmptyClickListener(WeShopMessageHistroyListView weShopMessageHistroyListView) {
    }

    public final void onClick(View view) {
    }
}

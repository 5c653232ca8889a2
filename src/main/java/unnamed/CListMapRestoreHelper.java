/*
 * Passes a saved Bundle to the map view held statically by CListMapView so it restores its state;
 * the constructor argument is ignored.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3313167.view.CListMapView;

public class CListMapRestoreHelper {

    public CListMapRestoreHelper(CListMapView clistmapview) {
    }

    public void restoreState(Bundle bundle) {
        CListMapView.getMapView().onRestoreInstanceState(bundle);
    }
}

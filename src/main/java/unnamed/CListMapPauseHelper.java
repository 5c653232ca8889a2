/*
 * Pauses the map view that CListMapView hands out statically; the constructor argument is never
 * stored.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CListMapView;

public class CListMapPauseHelper {

    public CListMapPauseHelper(CListMapView clistmapview) {
    }

    public void pauseMap() {
        CListMapView.getMapView().onPause();
    }
}

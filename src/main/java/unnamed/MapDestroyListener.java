/*
 * On destroy, stops the map view's location client when one exists, then destroys the shared map
 * view.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CListMapView;

public final class MapDestroyListener implements LifecycleCallback {
	private CListMapView mapView;

	public MapDestroyListener(CListMapView view) {
		mapView = view;
	}

	@Override
	public final void onDestroy() {
		if (CListMapView.getLocationClient(mapView) != null) {
			CListMapView.getLocationClient(mapView).stop();
		}
		CListMapView.getMapView().destroy();
	}
}

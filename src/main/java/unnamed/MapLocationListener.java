/*
 * Receives fixes from the location client and copies latitude, longitude, radius as accuracy, and
 * direction into the map view's location data. It then pushes that data into the location overlay,
 * refreshes the map and animates to the fix.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

public final class MapLocationListener implements BDLocationListener {
	private CListMapView mapView;

	public MapLocationListener(CListMapView view) {
		mapView = view;
	}

	@Override
	public final void onReceiveLocation(BDLocation location) {
		// A null fix is ignored.
		if (location != null) {
			CListMapView.getLocationData(mapView).latitude = location.getLatitude();
			CListMapView.getLocationData(mapView).longitude = location.getLongitude();
			CListMapView.getLocationData(mapView).accuracy = location.getRadius();
			CListMapView.getLocationData(mapView).direction = location.getDerect();
			CListMapView.getLocationOverlay(mapView).setData(CListMapView.getLocationData(mapView));
			CListMapView.getMapView().refresh();
			// The fix is scaled by one million to GeoPoint integers and passed with a message of
			// what 1 from the UI handler.
			CListMapView.getMapController(mapView).animateTo(
					new GeoPoint((int) (1000000.0D * CListMapView.getLocationData(mapView).latitude),
							(int) (1000000.0D * CListMapView.getLocationData(mapView).longitude)),
					CListMapView.getUiHandler(mapView).obtainMessage(1));
		}
	}

	/**
	 * POI results are ignored.
	 */
	@Override
	public final void onReceivePoi(BDLocation location) {
	}
}

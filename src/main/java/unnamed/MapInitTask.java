/*
 * Sets up the map once a list result is available. It applies zoom, centre, click handling and
 * zoom controls, then adds a MapItemOverlay of the feed items drawn with the marker drawable. It
 * also adds a hidden popup view that the overlay later shows on tap.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * Centres the map on the first feed item with coordinates and adds markers. Coordinates that are
 * not empty must be numeric, or parseDouble throws.
 */
public final class MapInitTask implements Runnable {
	private CListMapView mapView;

	public MapInitTask(CListMapView view) {
		mapView = view;
	}

	@Override
	public final void run() {
		// The centre is the first item with coordinates, as items without them get no marker; with
		// none, the map keeps its centre.
		int first = 0;
		while (first < CListMapView.getListResult(mapView).feedItems.size()
				&& (((FeedItem) CListMapView.getListResult(mapView).feedItems.get(first)).info.location.latitude.equals("")
				|| ((FeedItem) CListMapView.getListResult(mapView).feedItems.get(first)).info.location.longitude.equals(""))) {
			first++;
		}
		// Coordinates in degrees are scaled by one million to the integers GeoPoint takes; e.g.
		// latitude "39.9" gives 39900000.
		GeoPoint point = first == CListMapView.getListResult(mapView).feedItems.size() ? null : new GeoPoint((int) (1000000.0D * Double
				.parseDouble(((FeedItem) CListMapView.getListResult(mapView).feedItems.get(first)).info.location.latitude)),
				(int) (1000000.0D * Double.parseDouble(((FeedItem) CListMapView.getListResult(mapView).feedItems
						.get(first)).info.location.longitude)));
		// Zoom level 14 is set whether or not a centre point was found.
		CListMapView.getMapController(mapView).setZoom(14);
		if (point != null) {
			CListMapView.getMapController(mapView).setCenter(point);
		}
		CListMapView.getMapController(mapView).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);
		Drawable drawable = mapView.getResources().getDrawable(
				R.drawable.map_locate);
		// Bounds from the intrinsic size give the marker drawable a drawing size before the
		// overlay uses it.
		drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
				drawable.getIntrinsicHeight());
		CListMapView.setOverlay(mapView, new MapItemOverlay(mapView,
				drawable, CListMapView.getListResult(mapView).feedItems, CListMapView.getMapView()));
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(mapView));
		// The overlay constructor filled the shared overlay item list, so the items are added
		// here, after construction.
		CListMapView.getOverlay(mapView).addItem(CListMapView.getOverlayItems(mapView));
		CListMapView.getMapView().refresh();
		CListMapView.setPopupView(CListMapView.getActivity(mapView).getLayoutInflater().inflate(
				R.layout.map_poppao, null));
		// The popup is added once with no geo point and kept hidden until MapItemOverlay.onTap
		// moves it to a marker.
		CListMapView.getMapView().addView(CListMapView.getPopupView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null, 0));
		CListMapView.getPopupView().setVisibility(View.GONE);
	}
}

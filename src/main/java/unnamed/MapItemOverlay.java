/*
 * Draws a marker for each feed item with coordinates and handles taps on them. The first tap on a
 * marker moves the shared popup to it, shows the item's location name and records the index as
 * selected. A second tap on the same marker runs the item's action. Markers are appended to the
 * map view's shared overlay item list, which onTap reads by index.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.ralrotra.client3313167.MapCardActivity;
import cn.ralrotra.client3313167.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapItemOverlay extends ItemizedOverlay {
	private CListMapView mapView;
	private GeoPoint[] points;
	private TextView titleView;
	private ArrayList items;

	public MapItemOverlay(CListMapView mapView, Drawable drawable,
			ArrayList locateItems, MapView locateMapView) {
		super(drawable, locateMapView);
		this.mapView = mapView;
		items = new ArrayList();
		// An item without coordinates leaves a null point and adds no overlay item; only the items
		// with one are kept, so an overlay index is also an index into items.
		points = new GeoPoint[locateItems.size()];
		for (int i = 0; i < points.length; i++) {
			// items without coordinates get no marker
			if (((FeedItem) locateItems.get(i)).info.location.latitude.equals("")
					|| ((FeedItem) locateItems.get(i)).info.location.longitude.equals("")) {
				continue;
			}
			points[i] = new GeoPoint(
					(int) (1000000.0D * Double
							.parseDouble(((FeedItem) locateItems.get(i)).info.location.latitude)),
					(int) (1000000.0D * Double
							.parseDouble(((FeedItem) locateItems.get(i)).info.location.longitude)));

			CListMapView.getOverlayItems(mapView).add(new OverlayItem(points[i], "", ""));
			items.add(locateItems.get(i));
		}
	}

	@Override
	protected final boolean onTap(int i) {
		// Only a tap on the already selected marker acts; any other marker just selects. Example:
		// tapping marker 2 twice shows its popup, then runs its action.
		if (CListMapView.getSelectedIndex(mapView) == i) {
			FeedItem feedItem = (FeedItem) items.get(CListMapView.getSelectedIndex(mapView));
			if ((feedItem.actions != null) && (feedItem.actions.size() > 0)) {
				// The first action is used unless one is marked default, in which case the first
				// default wins.
				ActionItem action = (ActionItem) feedItem.actions
						.get(0);
				for (int j = 0; j < feedItem.actions.size(); j++) {
					if (((ActionItem) feedItem.actions.get(j)).isDefault) {
						action = (ActionItem) feedItem.actions.get(j);
						break;
					}
				}
				if (action != null) {
					// Clearing the selection means the next tap on this marker shows the popup
					// again.
					CListMapView.setSelectedIndex(mapView, -1);
					// Action type 16 opens MapCardActivity with the item's location instead of
					// going through ActionNavigator.
					if (action.actionType == 16) {
						Intent intent = new Intent(CListMapView.getActivity(mapView),
								MapCardActivity.class);
						intent.putExtra("isExtends", true);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putSerializable("mapitem",
								feedItem.info.location);
						intent.putExtras(bundle);
						CListMapView.getActivity(mapView).startActivity(intent);
						return true;
					}
					ActionNavigator.navigate(CListMapView.getActivity(mapView), action, null);
				}
				return true;
			}
		} else {
			GeoPoint point = ((OverlayItem) CListMapView.getOverlayItems(mapView).get(i)).getPoint();
			CListMapView.getMapView().updateViewLayout(CListMapView.getPopupView(),
					new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, point, 1));
			CListMapView.getPopupView().setVisibility(View.VISIBLE);
			this.titleView = (TextView) CListMapView.getPopupView().findViewById(2131362008);
			this.titleView.setText(((FeedItem) this.items.get(i)).info.location.name);
			CListMapView.setSelectedIndex(this.mapView, i);
		}
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint point, MapView view) {
		CListMapView.getPopupView().setVisibility(View.GONE);
		return super.onTap(point, view);
	}
}

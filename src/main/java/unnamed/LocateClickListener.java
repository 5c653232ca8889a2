/*
 * Toggles locating on click by posting a LocateToggleTask to the map view's UI handler.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.CListMapView;

public final class LocateClickListener implements View.OnClickListener {
	final CListMapView mapView;

	public LocateClickListener(CListMapView view) {
		mapView = view;
	}
	
	@Override
	public final void onClick(View view) {
		CListMapView.getUiHandler(mapView).post(new LocateToggleTask(this));
	}
}

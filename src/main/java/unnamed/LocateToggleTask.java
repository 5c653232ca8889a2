/*
 * Flips the map view's locating flag and applies the new state. Switching on starts the location
 * client if needed, applies the location option, requests a fix, enables the compass and swaps the
 * button image. Switching off stops a running client, disables the compass and restores the image.
 */
package unnamed;

import cn.ralrotra.client3313167.R;
import cn.ralrotra.client3313167.view.CListMapView;

final class LocateToggleTask implements Runnable {
	private LocateClickListener owner;

	LocateToggleTask(LocateClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		CListMapView.setLocating(owner.mapView, !CListMapView.isLocating(owner.mapView));
		if (CListMapView.isLocating(owner.mapView)) {
			// The isStarted checks keep repeated taps from starting or stopping the client twice.
			if (!CListMapView.getLocationClient(owner.mapView).isStarted()) {
				CListMapView.getLocationClient(owner.mapView).start();
			}
			CListMapView.applyLocationOption(owner.mapView);
			CListMapView.getLocationClient(owner.mapView).requestLocation();
			CListMapView.getLocationOverlay(owner.mapView).enableCompass();
			CListMapView.getLocateButton(owner.mapView).setBackgroundResource(
					R.drawable.rightfindbus0);
		} else {
			if (CListMapView.getLocationClient(owner.mapView).isStarted()) {
				CListMapView.getLocationClient(owner.mapView).stop();
			}
			CListMapView.getLocationOverlay(owner.mapView).disableCompass();
			CListMapView.getLocateButton(owner.mapView).setBackgroundResource(
					R.drawable.rightfindbus);
		}
	}
}

/*
 * Forwards every touch on the view to the map controller's touch handler. It returns false so the
 * touch still goes on to the view's normal handling.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3313167.view.CListGMapView;

public final class MapTouchListener implements View.OnTouchListener {
	private CListGMapView view;

	public MapTouchListener(CListGMapView view) {
		this.view = view;
	}

	public final boolean onTouch(View v, MotionEvent event) {
		this.view.mapController.onMapTouch();

		return false;
	}
}

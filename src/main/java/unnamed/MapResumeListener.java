/*
 * Forwards the resume action to the shared map view's onResume.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CListMapView;

public final class MapResumeListener implements ActionCallback {
	public MapResumeListener(CListMapView view) {
	}

	@Override
	public final void onAction() {
		CListMapView.getMapView().onResume();
	}
}

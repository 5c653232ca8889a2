/*
 * Passes the instance-state bundle to the shared map view so it can write its own state into it.
 */
package unnamed;

import android.os.Bundle;

import cn.ralrotra.client3313167.view.CListMapView;

public final class MapSaveStateListener implements ActionStateSaver {
	public MapSaveStateListener(CListMapView view) {
	}

	@Override
	public final void onSaveInstanceState(Bundle bundle) {
		CListMapView.getMapView().onSaveInstanceState(bundle);
	}
}

/*
 * Asks the map view's controller to reload when the attached view is clicked. The listener keeps
 * no other state.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.CListGMapView;

public final class ReloadClickListener implements
		android.view.View.OnClickListener {
	private CListGMapView view;

	public ReloadClickListener(CListGMapView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		this.view.mapController.reload();
	}
}

/*
 * Closes the map screen when the attached view is clicked, by calling finish on the map view it
 * was given.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.CListGMapView;

public final class CloseClickListener implements
		android.view.View.OnClickListener {
	private CListGMapView view;

	public CloseClickListener(CListGMapView view) {
		this.view = view;
	}

	public final void onClick(View v) {
		this.view.finish();
	}
}

/*
 * Runnable that starts a new fetch on the list view by calling MListView.startFetch when run.
 */
package unnamed;

import cn.ralrotra.client3313167.view.MListView;

public final class MListRefreshRunnable implements Runnable {

	private MListView listView;
	
	public MListRefreshRunnable(MListView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void run() {
		MListView.startFetch(listView);
	}
}

/*
 * Runnable that starts the list view's fetch through MListView.startFetch each time it runs.
 */
package unnamed;

import cn.ralrotra.client3313167.view.MListView;

public final class MListUpdateRunnable implements Runnable {

	private MListView listView;
	
	public MListUpdateRunnable(MListView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void run() {
		MListView.startFetch(listView);
	}
}

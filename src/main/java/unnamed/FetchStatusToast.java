/*
 * Toasts the message of the list view's stored result status. The status is read only when the
 * toast runs, so the result must already be stored on the MListView by then.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3313167.view.MListView;

/**
 * Shows the result's status message. It is posted when the fetch status reports failure.
 */
final class FetchStatusToast implements Runnable {

	private MListFetchRunnable task;
	
	FetchStatusToast(MListFetchRunnable task) {
		this.task = task;
	}
	
	@Override
	public final void run() {
        Toast.makeText(MListView.getActivity(task.listView), MListView.getResult(task.listView).status.message, Toast.LENGTH_SHORT).show();		
	}
}

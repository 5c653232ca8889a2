/*
 * Runnable posted by MListFetchRunnable after an exception; it shows the exception's message as a
 * short toast on the list view's activity.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client3313167.view.MListView;

final class FetchErrorToast implements Runnable {

	private MListFetchRunnable task;
	private Exception error;
	
	FetchErrorToast(MListFetchRunnable task, Exception e) {
		this.task = task;
		this.error = e;
	}
	
	@Override
	public final void run() {
		Toast.makeText(MListView.getActivity(task.listView), error.getMessage(), Toast.LENGTH_SHORT).show();	
	}
}

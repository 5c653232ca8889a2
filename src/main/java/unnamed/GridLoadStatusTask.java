/*
 * UI-thread step of a failed grid load: it gives the grid view's activity and the failing status
 * to the view's showFailure.
 */
package unnamed;

import cn.ralrotra.client3313167.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Posted to the UI handler by GridLoadTask when the response status reports failure.
 */
final class GridLoadStatusTask implements Runnable {
	private GridLoadTask task;
	/**
	 * The failing status carried from the load task over to the UI thread.
	 */
	private StatusResult status;
	private String text;

	GridLoadStatusTask(GridLoadTask task, StatusResult status, String text) {
		this.task = task;
		this.status = status;
		this.text = text;
	}

	@Override
	public final void run() {
		// Shows the failed status through the grid view.
		task.gridView.showFailure(CListGridView.getActivity(task.gridView), this.status);
		ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("text", this.text);
		list.add(map);
	}
}

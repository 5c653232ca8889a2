/*
 * Moves the user info view a distance in steps through WeShopUserInfoView.moveBy. doInBackground
 * publishes one progress update per step at 10 ms intervals, and onProgressUpdate turns each one
 * into a move on the main thread.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Process;

import cn.ralrotra.client3313167.view.WeShopUserInfoView;

public final class UserInfoCollapseTask extends AsyncTask<Integer, Integer, Void> {
	private WeShopUserInfoView infoView;

	public UserInfoCollapseTask(WeShopUserInfoView view) {
		this.infoView = view;
	}
	/**
	 * Adds nothing to the base onPreExecute.
	 */
	protected final void onPreExecute() {
		super.onPreExecute();
	}

	// moves by one step; the last step is shortened so the total is not exceeded
	protected final void onProgressUpdate(Integer... values) {
		// Arguments are distance, signed step and step number. For distance 25 and step -10,
		// update 3 gives total -5 and moves -5.
		final int minus = Math.abs(values[1]) * values[2];
		final int total = values[0] - minus;
		int step;
		if (total > 0)
			step = values[1];
		else if (values[1] < 0)
			step = -(Math.abs(values[1]) - Math.abs(total));
		else
			step = Math.abs(values[1]) - Math.abs(total);
		WeShopUserInfoView.moveBy(infoView, step);

	}

	// publishes one step every 10 ms until the whole distance is covered
	protected final Void doInBackground(Integer... params) {
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		int times = 0;
		// The step must not be zero. A distance of 20 with step 10 gives 2 steps and no remainder.
		times = params[0] / Math.abs(params[1]);
		int left = 0;
		left = params[0] % Math.abs(params[1]);
		// A remainder adds one final step, which onProgressUpdate shortens.
		if (left != 0)
			times++;
		for (int i = 0; i < times; i++) {

			// Step numbers start at 1, so the last one reaches or passes the distance.
			publishProgress(params[0], params[1], (i + 1));
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				// An interrupt is only printed and the loop goes on.
				e.printStackTrace();
			}
		}
		return null;
	}

}

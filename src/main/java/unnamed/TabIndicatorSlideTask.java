/*
 * Moves the tab indicator a distance in fixed steps through BaseActivity.slideBy, with the sliding
 * flag set from onPreExecute until onPostExecute.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3313167.BaseActivity;

public final class TabIndicatorSlideTask extends AsyncTask<Integer, Integer, Void> {

	private BaseActivity activity;

	public TabIndicatorSlideTask(BaseActivity activity) {
		this.activity = activity;
	}

	// Splits the total distance into steps and reports each step number.
	protected final Void doInBackground(Integer params[]) {
		// The arguments are the distance and a signed step, and the step must not be zero. A
		// distance of 25 with step 10 gives 2 whole steps, and the remainder 5 adds a third.
		int i = params[0].intValue() / Math.abs(params[1].intValue());
		if (params[0].intValue() % Math.abs(params[1].intValue()) != 0)
			i++;
		for (int j = 0; j < i; j++)
			publishProgress(new Integer[] {
					params[0], params[1], Integer.valueOf(j + 1)
			});

		return null;
	}

	protected final void onPostExecute(Void result) {
		BaseActivity.setSliding(activity, false);
		super.onPostExecute(result);
	}

	// Moves by one full step, or only by the remainder on the last step.
	protected final void onProgressUpdate(Integer values[]) {
		// For step 3 of that example i is 30, j is -5 and k is 10 - 5 = 5, so the total moved is
		// 25.
		int i = Math.abs(values[1].intValue()) * values[2].intValue();
		int j = values[0].intValue() - i;
		int k;
		if (values[1].intValue() < 0) {
			if (j > 0)
				k = values[1].intValue();
			else
				k = -(Math.abs(values[1].intValue()) - Math.abs(j));
		} else {
			if (j > 0)
				k = values[1].intValue();
			else
				k = Math.abs(values[1].intValue()) - Math.abs(j);
		}
		BaseActivity.slideBy(activity, k);
	}

	protected final void onPreExecute() {
		BaseActivity.setSliding(activity, true);
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}
}

package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client3313167.BaseActivity;

public final class TabIndicatorSlideTask extends AsyncTask<Integer, Integer, Void> {

	private BaseActivity activity;

	public TabIndicatorSlideTask(BaseActivity activity) {
		this.activity = activity;
	}

	// Splits the total distance into steps and reports each step number.
	protected final Void doInBackground(Integer ainteger[]) {
		int i = ainteger[0].intValue() / Math.abs(ainteger[1].intValue());
		if (ainteger[0].intValue() % Math.abs(ainteger[1].intValue()) != 0)
			i++;
		for (int j = 0; j < i; j++)
			publishProgress(new Integer[] {
					ainteger[0], ainteger[1], Integer.valueOf(j + 1)
			});

		return null;
	}

	protected final void onPostExecute(Void void1) {
		BaseActivity.setSliding(activity, false);
		super.onPostExecute(void1);
	}

	// Moves by one full step, or only by the remainder on the last step.
	protected final void onProgressUpdate(Integer aint[]) {
		int i = Math.abs(aint[1].intValue()) * aint[2].intValue();
		int j = aint[0].intValue() - i;
		int k;
		if (aint[1].intValue() < 0) {
			if (j > 0)
				k = aint[1].intValue();
			else
				k = -(Math.abs(aint[1].intValue()) - Math.abs(j));
		} else {
			if (j > 0)
				k = aint[1].intValue();
			else
				k = Math.abs(aint[1].intValue()) - Math.abs(j);
		}
		BaseActivity.slideBy(activity, k);
	}

	protected final void onPreExecute() {
		BaseActivity.setSliding(activity, true);
		android.os.Process.setThreadPriority(-19);
		super.onPreExecute();
	}
}

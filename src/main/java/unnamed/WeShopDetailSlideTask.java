package unnamed;

import android.os.AsyncTask;
import android.os.Process;
import android.view.View;

import cn.ralrotra.client3313167.view.WeShopDetailPageView;

public final class WeShopDetailSlideTask extends AsyncTask<Integer, Integer, Void> {
	private WeShopDetailPageView pageView;
	
	WeShopDetailSlideTask(WeShopDetailPageView pageView) {
		this.pageView = pageView;
	}
	
	// Moves the panel by the given step until the height is covered; when opening, ends with a short bounce.
	private Void animate(Integer... values) {
		if (values.length == 2) {
			// The step count rounds up: a height of 100 with a step of 15 gives 7 updates.
			int steps = values[0].intValue() / Math.abs(values[1].intValue());
			if (values[0].intValue() % Math.abs(values[1].intValue()) != 0) {
				steps++;
			}
			for (int step = 0; step < steps; step++) {
				publishProgress(new Integer[] { values[0], values[1], Integer.valueOf(step + 1) });
				try {
					Thread.sleep(2L);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			if (values[1].intValue() > 0) {
				// The bounce covers a tenth of the height at a quarter of the step. A height of
				// 100 and step 15 give a bounce of 10 and a step of 3, so 4 updates each way.
				int bounce = 10 * values[0].intValue() / 100;
				// Opening needs a step of at least 4, or this quarter step is zero.
				int bounceSteps = bounce / Math.abs(values[1].intValue() / 4);
				if (bounce % Math.abs(values[1].intValue() / 4) != 0) {
					bounceSteps++;
				}
				for (int step = 0; step < bounceSteps; step++) {
					publishProgress(new Integer[] { Integer.valueOf(bounce), Integer.valueOf(-values[1].intValue() / 4), Integer.valueOf(step + 1) });
					try {
						Thread.sleep(20L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				for (int step = 0; step < bounceSteps; step++) {
					publishProgress(new Integer[] { Integer.valueOf(bounce), Integer.valueOf(values[1].intValue() / 4), Integer.valueOf(step + 1) });
					try {
						Thread.sleep(10L);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return null;
	}
	
	@Override
	protected final void onPreExecute() {
		WeShopDetailPageView.setAnimating(this.pageView, true);
		super.onPreExecute();
	}
	
	@Override
	protected final void onProgressUpdate(Integer[] values) {
		// The last update moves only what is left. With height 100, step 15 and update 7, offset is
		// first -5, so the panel moves 10.
		int moved = Math.abs(values[1].intValue()) * values[2].intValue();
		int offset = values[0].intValue() - moved;
		if (values[1].intValue() < 0) {
			if (offset > 0) {
				offset = values[1].intValue();
			} else {
				offset = -(Math.abs(values[1].intValue()) - Math.abs(offset));
			}
		} else if (offset > 0) {
			offset = values[1].intValue();
		} else {
			offset = Math.abs(values[1].intValue()) - Math.abs(offset);
		}
		WeShopDetailPageView.offsetPanel(this.pageView, offset);
	}
	
	@Override
	protected final void onPostExecute(Void result) {
		// Here collapsed still holds the state from before the slide; a panel that was open is
		// hidden, then the flag flips.
		if (!WeShopDetailPageView.isBuyPanelHidden(this.pageView).booleanValue()) {
			WeShopDetailPageView.getBuyPanel(this.pageView).setVisibility(View.INVISIBLE);
		}
		WeShopDetailPageView.setBuyPanelHidden(this.pageView, Boolean.valueOf(!WeShopDetailPageView.isBuyPanelHidden(this.pageView).booleanValue()));
		// Clearing the flag lets the toggle accept clicks again.
		WeShopDetailPageView.setAnimating(this.pageView, false);
		super.onPostExecute(result);
	}
	
	@Override
	protected final Void doInBackground(Integer[] values) {
		// The worker that steps the panel runs at a raised priority.
		Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
		return animate(values);
	}
}

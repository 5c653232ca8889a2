/*
 * Holds a spinner and an adapter built elsewhere and sets the adapter when run, so the swap can be
 * queued as a Runnable.
 */
package unnamed;

import android.widget.Spinner;
import android.widget.SpinnerAdapter;

/**
 * Gives a drop-down its new options on the UI thread.
 */
final class ActionSpinnerUpdater implements Runnable {
	private Spinner spinner;
	private SpinnerAdapter adapter;

	ActionSpinnerUpdater(Spinner spinner, SpinnerAdapter adapter) {
		this.spinner = spinner;
		this.adapter = adapter;
	}

	public final void run() {
		spinner.setAdapter(adapter);
	}
}

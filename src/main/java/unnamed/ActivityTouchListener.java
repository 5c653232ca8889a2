/*
 * Touch listener that asks the owning activity to hide its popups whenever the view it is attached
 * to is touched.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3313167.BaseActivity;

public final class ActivityTouchListener implements View.OnTouchListener {

	private BaseActivity activity;

	public ActivityTouchListener(BaseActivity baseactivity) {
		activity = baseactivity;
	}

	public final boolean onTouch(View view, MotionEvent motionevent) {
		activity.hidePopups();
		// Returning false leaves the event unconsumed, so the touched view still handles the touch
		// as usual.
		return false;
	}
}

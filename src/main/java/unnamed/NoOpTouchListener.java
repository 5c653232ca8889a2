/*
 * A touch listener that ignores the grid view it is given and returns false, so every touch passes
 * on unhandled.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3313167.view.CListGridView;

public final class NoOpTouchListener implements android.view.View.OnTouchListener {

	public NoOpTouchListener(CListGridView view) {
	}

	public final boolean onTouch(View v, MotionEvent event) {
		return false;
	}

}

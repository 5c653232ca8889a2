/*
 * Must see every touch event, including the down event, so that startY marks where the pull began.
 */
package unnamed;

import android.view.MotionEvent;
import android.widget.AbsListView;

/**
 * How far a list that stands at its top is pulled down: offset is negative while it is pulled,
 * else 0.
 */
public final class ScrollState {
    public int offset;
    private float startY;

    public void track(AbsListView list, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
        }
        boolean atTop = list.getFirstVisiblePosition() == 0 && (list.getChildCount() == 0 || list.getChildAt(0).getTop() >= 0);
        // Moving the finger down gives a negative difference: startY 100 and y 160 make offset
        // -60, while upward moves are clamped to 0.
        offset = atTop ? Math.min(0, (int) (startY - event.getY())) : 0;
    }
}

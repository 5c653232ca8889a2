/*
 * Lets the floating menu button be dragged up and down and, when it is tapped instead, brings back
 * the toolbar. The gesture state is kept on the HtmlModeActivity reached through the initializer
 * and its holder: a last Y, a ready flag armed on DOWN and a finished flag that marks a drag. A
 * drag therefore needs DOWN, then MOVE, then UP, in that order. The close button is moved with the
 * view so the two stay level.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3313167.HtmlModeActivity;

final class HtmlMenuButtonTouchListener implements View.OnTouchListener {
    private HtmlModeInitializer owner;

    HtmlMenuButtonTouchListener(HtmlModeInitializer initializer) {
        this.owner = initializer;
    }

    /**
     * Drags the view and the close button vertically together, clamped to the screen. Returning
     * false leaves the event to the view.
     */
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int eventAction = motionEvent.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_MOVE:
                // Drag vertically together with the close button, kept within the screen
                int move = ((int) motionEvent.getRawY()) - HtmlModeActivity.getLastTouchY(this.owner.owner.activity);
                // The close button keeps its own left and right edges but takes the view's new top
                // and bottom.
                int left = HtmlModeActivity.getCloseButton(this.owner.owner.activity).getLeft();
                int viewLeft = view.getLeft();
                // Both edges shift by the same move, measured from the last recorded Y rather than
                // the DOWN position. Last Y is updated only past the 5 px threshold, so small
                // moves add up until together they cross it.
                int top = view.getTop() + move;
                int right = HtmlModeActivity.getCloseButton(this.owner.owner.activity).getRight();
                int viewRight = view.getRight();
                int bottom = move + view.getBottom();
                // Without a preceding ACTION_DOWN the ready flag is false and moves are ignored.
                if (HtmlModeActivity.isReady(this.owner.owner.activity)) {
                    // Both differences equal move, so only shifts over 5 px from the last Y count.
                    // The finished flag marks the gesture as a drag, as for the close button.
                    if (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5) {
                        // Clamping example: with a view 100 px high, a computed top of -30 becomes
                        // top 0 and bottom 100; on a 1920 px screen a bottom of 1950 becomes 1920
                        // with top 1820.
                        if (top < 0) {
                            top = 0;
                            bottom = top + view.getHeight();
                        }
                        if (bottom > HtmlModeActivity.getScreenHeight(this.owner.owner.activity)) {
                            bottom = HtmlModeActivity.getScreenHeight(this.owner.owner.activity);
                            top = bottom - view.getHeight();
                        }
                        view.layout(viewLeft, top, viewRight, bottom);
                        HtmlModeActivity.getCloseButton(this.owner.owner.activity).layout(left, top, right, bottom);
                        // Recording the new Y keeps the next move relative to this one.
                        HtmlModeActivity.setLastTouchY(this.owner.owner.activity, (int) motionEvent.getRawY());
                        HtmlModeActivity.setFinished(this.owner.owner.activity, true);
                    }
                }
                return false;
            // ACTION_DOWN records the start Y, clears the finished flag and arms dragging.
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setLastTouchY(this.owner.owner.activity, (int) motionEvent.getRawY());
                HtmlModeActivity.setFinished(this.owner.owner.activity, false);
                HtmlModeActivity.setReady(this.owner.owner.activity, true);
                return false;
            // ACTION_UP without a drag shows the toolbar if it is hidden and hides the floating
            // close and menu buttons. Dragging is disarmed either way.
            case MotionEvent.ACTION_UP:
                if (!HtmlModeActivity.isFinished(this.owner.owner.activity)) {
                    if (HtmlModeActivity.getToolbar(this.owner.owner.activity).getVisibility() != View.VISIBLE) {
                        HtmlModeActivity.getToolbar(this.owner.owner.activity).setVisibility(View.VISIBLE);
                        HtmlModeActivity.getCloseButton(this.owner.owner.activity).setVisibility(View.GONE);
                        HtmlModeActivity.getMenuButton(this.owner.owner.activity).setVisibility(View.GONE);
                    }
                }
                HtmlModeActivity.setReady(this.owner.owner.activity, false);
                return false;
            // Other actions, ACTION_CANCEL included, leave the ready flag set until the next UP or
            // DOWN.
            default:
                return false;
        }
    }
}

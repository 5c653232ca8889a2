/*
 * Touch handler for the floating close button of the HTML mode screen. It keeps the gesture state
 * on the activity: the last Y, a ready flag set on press, and a finished flag that marks a drag.
 * Moves shift this view and the menu button by the change in Y. A release without a drag goes back
 * in the web view or opens the exit dialog. HtmlCloseClickListener reads the same flags
 * afterwards.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3313167.HtmlModeActivity;

final class HtmlCloseButtonTouchListener implements View.OnTouchListener {
    final HtmlModeInitializer owner;

    HtmlCloseButtonTouchListener(HtmlModeInitializer initializer) {
        this.owner = initializer;
    }

    /**
     * Drags the view and the menu button vertically together, and a release without a drag acts as
     * a tap. Returning false leaves the event to the view's own handling.
     */
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // The raw action value is matched, so secondary-pointer presses and releases fall to
        // default and are ignored.
        int eventAction = motionEvent.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_MOVE:
                // Drag vertically together with the menu button, kept within the screen
                int move = ((int) motionEvent.getRawY()) - HtmlModeActivity.getLastTouchY(this.owner.owner.activity);
                int left = view.getLeft();
                // The menu button keeps its own left and right edges but takes this view's new top
                // and bottom.
                int menuLeft = HtmlModeActivity.getMenuButton(this.owner.owner.activity).getLeft();
                int top = view.getTop() + move;
                int right = view.getRight();
                int menuRight = HtmlModeActivity.getMenuButton(this.owner.owner.activity).getRight();
                int bottom = move + view.getBottom();
                // Moves count only while ready is set, which ACTION_DOWN does and the release
                // after a drag clears.
                if (HtmlModeActivity.isReady(this.owner.owner.activity)) {
                    // Both differences equal move, so only a shift of more than 5 px from the last
                    // recorded Y counts as dragging.
                    if (Math.abs(top - view.getTop()) > 5 || Math.abs(bottom - view.getBottom()) > 5) {
                        // Clamping keeps the height, so the view stays wholly between 0 and the
                        // screen height.
                        if (top < 0) {
                            top = 0;
                            // For example, top -15 with height 60 becomes top 0 and bottom 60.
                            bottom = top + view.getHeight();
                        }
                        if (bottom > HtmlModeActivity.getScreenHeight(this.owner.owner.activity)) {
                            // For example, a screen height of 1000 and a view height of 60 turn
                            // bottom 1010 into bottom 1000 and top 940.
                            bottom = HtmlModeActivity.getScreenHeight(this.owner.owner.activity);
                            top = bottom - view.getHeight();
                        }
                        view.layout(left, top, right, bottom);
                        HtmlModeActivity.getMenuButton(this.owner.owner.activity).layout(menuLeft, top, menuRight, bottom);
                        // Recording the new Y makes the next move relative to this one. The
                        // finished flag marks the gesture as a drag.
                        HtmlModeActivity.setLastTouchY(this.owner.owner.activity, (int) motionEvent.getRawY());
                        HtmlModeActivity.setFinished(this.owner.owner.activity, true);
                    }
                }
                return false;
            // ACTION_DOWN records the start Y, arms dragging and clears the drag mark.
            case MotionEvent.ACTION_DOWN:
                HtmlModeActivity.setLastTouchY(this.owner.owner.activity, (int) motionEvent.getRawY());
                HtmlModeActivity.setReady(this.owner.owner.activity, true);
                HtmlModeActivity.setFinished(this.owner.owner.activity, false);
                return false;
            case MotionEvent.ACTION_UP:
                // ACTION_UP without a drag goes back in the web view if it can, else asks whether
                // to exit. Returning true consumes this release.
                if (!HtmlModeActivity.isFinished(this.owner.owner.activity)) {
                    // Both tap outcomes leave ready set; only the drag branch below clears it.
                    if (this.owner.owner.activity.webView.canGoBack()) {
                        this.owner.owner.activity.webView.goBack();
                        return true;
                    }
                    // The dialog's buttons go to ExitDialogClickListener and
                    // ExitDialogCancelListener, both of which receive this listener.
                    new AlertDialog.Builder(this.owner.owner.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165375).setPositiveButton(2131165221, new ExitDialogClickListener(this)).setNegativeButton(2131165222, new ExitDialogCancelListener(this)).show();
                } else {
                    // After a drag, ready is cleared, while finished stays true until the next
                    // press resets it.
                    HtmlModeActivity.setReady(this.owner.owner.activity, false);
                }
                return false;
            default:
                return false;
        }
    }
}

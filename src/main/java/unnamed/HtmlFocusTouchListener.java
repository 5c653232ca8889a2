package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3313167.HtmlModeActivity;

/**
 * Touch handler for the HTML-mode web view. In full-screen mode a touch while the toolbar is
 * visible hides the toolbar and shows the close and menu buttons instead. Press and release events
 * give the view focus if it lacks it. It returns false, so the view still handles the touch
 * itself.
 */
final class HtmlFocusTouchListener implements View.OnTouchListener {
    private HtmlModeInitializer owner;

    HtmlFocusTouchListener(HtmlModeInitializer initializer) {
        this.owner = initializer;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.owner.owner.activity.webModeInfo.fullScreen) {
            if (HtmlModeActivity.getToolbar(this.owner.owner.activity).getVisibility() == View.VISIBLE) {
                HtmlModeActivity.getToolbar(this.owner.owner.activity).setVisibility(View.GONE);
                HtmlModeActivity.getCloseButton(this.owner.owner.activity).setVisibility(View.VISIBLE);
                HtmlModeActivity.getMenuButton(this.owner.owner.activity).setVisibility(View.VISIBLE);
            }
        }
        int eventAction = motionEvent.getAction();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_UP:
                // Taking focus on touch lets focus-dependent content in the view, such as text
                // fields, react.
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                return false;
            default:
                return false;
        }
    }
}

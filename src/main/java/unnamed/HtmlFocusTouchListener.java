package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client3313167.HtmlModeActivity;

final class HtmlFocusTouchListener implements View.OnTouchListener {
    private HtmlModeInitializer owner;

    HtmlFocusTouchListener(HtmlModeInitializer initializer) {
        this.owner = initializer;
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // In full-screen mode any touch hides the toolbar and shows the floating close and menu
        // buttons instead.
        if (this.owner.owner.activity.webModeInfo.fullScreen) {
            if (HtmlModeActivity.getToolbar(this.owner.owner.activity).getVisibility() == 0) {
                HtmlModeActivity.getToolbar(this.owner.owner.activity).setVisibility(8);
                HtmlModeActivity.getCloseButton(this.owner.owner.activity).setVisibility(0);
                HtmlModeActivity.getMenuButton(this.owner.owner.activity).setVisibility(0);
            }
        }
        int eventAction = motionEvent.getAction();
        switch (eventAction) {
            // On ACTION_DOWN or ACTION_UP the view takes focus. Returning false lets it still
            // handle the touch.
            case 0:
            case 1:
                if (!view.hasFocus()) {
                    view.requestFocus();
                }
                return false;
            default:
                return false;
        }
    }
}

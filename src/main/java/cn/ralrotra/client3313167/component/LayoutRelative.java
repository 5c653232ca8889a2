/*
 * Lets one listener observe every touch that reaches the layout, before any child sees it, through
 * setOndispatchTouchEvent.
 */
package cn.ralrotra.client3313167.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that shows every touch to a listener before its children get it.
 */
public class LayoutRelative extends RelativeLayout {
    private OnTouchListener dispatchListener;

    public LayoutRelative(Context context) {
        super(context);
    }

    public LayoutRelative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOndispatchTouchEvent(OnTouchListener listener) {
        dispatchListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (dispatchListener != null) {
            // The listener's return value is ignored, so it can watch an event but never consume
            // it; normal dispatch to the children always follows.
            dispatchListener.onTouch(this, event);
        }
        return super.dispatchTouchEvent(event);
    }
}

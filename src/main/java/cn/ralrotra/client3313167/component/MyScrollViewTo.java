package cn.ralrotra.client3313167.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ScrollToHandler;

/**
 * A ScrollView that steps back to its top every 5 ms.
 */
public class MyScrollViewTo extends ScrollView {
    private int position;
    private int speed;
    private boolean scrolling;
    private ScrollToHandler handler = new ScrollToHandler(this);

    public MyScrollViewTo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Steps the scroll position back to the top.
     */
    public void scrollToTop() {
        position = getScrollY();
        speed = position > 0 ? -Math.max(1, position / 10) : Math.max(1, -position / 10);
        scrolling = true;
        handler.sendEmptyMessage(0);
    }

    public static int getPosition(MyScrollViewTo view) {
        return view.position;
    }

    public static void setPosition(MyScrollViewTo view, int position) {
        view.position = position;
    }

    public static void addToPosition(MyScrollViewTo view, int delta) {
        view.position += delta;
    }

    public static int getSpeed(MyScrollViewTo view) {
        return view.speed;
    }

    public static boolean isScrolling(MyScrollViewTo view) {
        return view.scrolling;
    }

    public static ScrollView getScrollView(MyScrollViewTo view) {
        return view;
    }
}

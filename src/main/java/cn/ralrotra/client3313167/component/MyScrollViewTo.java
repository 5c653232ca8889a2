/*
 * Keeps scroll state (a position, a speed and a scrolling flag) that the ScrollToHandler created
 * with the view reads and updates through the static accessors; getScrollView gives that handler
 * the view as a plain ScrollView.
 */
package cn.ralrotra.client3313167.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ScrollToHandler;

/**
 * A ScrollView that its ScrollToHandler steps back towards the top every 5 ms.
 */
public class MyScrollViewTo extends ScrollView {
    /**
     * addToPosition changes it by a signed delta with no clamping.
     */
    private int position;
    private int speed;
    private boolean scrolling;
    /**
     * Built during field initialization, before the constructor body runs, with a reference to
     * this view.
     */
    private ScrollToHandler handler = new ScrollToHandler(this);

    public MyScrollViewTo(Context context, AttributeSet attrs) {
        super(context, attrs);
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

/*
 * A four-column grid of menu items at the bottom of the host screen that stays hidden until
 * toggled and slides by its own height over 200 ms. toggle reads open and animating but never
 * changes them; the static setters are the only way they change.
 */
package cn.ralrotra.client3313167.view;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client3313167.BaseActivity;
import unnamed.ActionCallback;
import unnamed.ImageLoader;
import unnamed.MenuCloseAnimListener;
import unnamed.MenuItemAdapter;
import unnamed.MenuOpenAnimListener;

/**
 * The menu at the bottom of the host screen; it slides in and out.
 */
public class BaseMenuBar extends LinearLayout {
    private BaseActivity activity;
    private boolean open;
    private boolean animating;
    /**
     * Starts true; isTouchable exposes it, while toggle ignores it.
     */
    private boolean touchable = true;

    public BaseMenuBar(BaseActivity activity, ArrayList items, String sourceId) {
        super(activity);
        this.activity = activity;
        GridView grid = new GridView(activity);
        grid.setNumColumns(4);
        grid.setAdapter(new MenuItemAdapter(this, activity, items, sourceId));
        addView(grid, new LayoutParams(-1, -2));
        setVisibility(GONE);
    }

    public void toggle() {
        // While animating is set, every toggle is ignored.
        if (animating) {
            return;
        }
        // Opening slides up from one height below its place and closing slides down by one height.
        // While the bar has never been laid out, its height is 0 and nothing moves.
        Animation animation = open ? new TranslateAnimation(0, 0, 0, getHeight()) : new TranslateAnimation(0, 0, getHeight(), 0);
        animation.setDuration(200);
        animation.setAnimationListener(open ? new MenuCloseAnimListener(this) : new MenuOpenAnimListener(this));
        setVisibility(open ? GONE : VISIBLE);
        startAnimation(animation);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    public static boolean isTouchable(BaseMenuBar bar) {
        return bar.touchable;
    }

    public static boolean isOpen(BaseMenuBar bar) {
        return bar.open;
    }

    public static void setOpen(BaseMenuBar bar, boolean open) {
        bar.open = open;
    }

    public static void setAnimating(BaseMenuBar bar, boolean animating) {
        bar.animating = animating;
    }

    public static ActionCallback getCallback(BaseMenuBar bar) {
        // Returns the host's current refresh callback, whichever view last set it.
        return bar.activity.refreshCallback;
    }

    public static ImageLoader getImageLoader(BaseMenuBar bar) {
        return bar.activity.imageLoader;
    }
}

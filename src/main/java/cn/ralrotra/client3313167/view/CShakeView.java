/*
 * Inflates the shake screen, creates a ShakeDetector for it and holds the current pick and a
 * shaking flag, which helpers reach through static accessors. Attaching to a window runs
 * CShakeStarter's shake and detaching stops the detector, so every new attach starts listening
 * again. showResult fills the title and image from the stored pick, shows the result panel with
 * the given click listener and clears shaking.
 */
package cn.ralrotra.client3313167.view;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.CShakeStarter;
import unnamed.FeedItem;
import unnamed.ShakeDetector;

/**
 * Shake the phone to get a pick from the server; a tap on the pick opens its action. The phone is
 * listened to while the view is on screen.
 */
public class CShakeView extends LinearLayout {
    private BaseActivity activity;
    private ShakeDetector shakeDetector;
    private FeedItem shakeItem;
    /**
     * Set through setShaking and cleared by showResult.
     */
    private boolean shaking;
    private Handler handler = new Handler();
    private View resultPanel;

    public CShakeView(BaseActivity activity) {
        super(activity);
        setOrientation(VERTICAL);
        inflate(activity, R.layout.cshake, this);
        this.activity = activity;
        // Created once in the constructor and reused for every attach; it is stopped only on
        // detach.
        shakeDetector = new ShakeDetector(this);
        resultPanel = findViewById(R.id.shakeResult);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so a view that is removed and added again resumes listening.
        new CShakeStarter(this).shake();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopped before the superclass detach, so the detector does not keep running once the
        // view leaves the window.
        shakeDetector.stop();
        super.onDetachedFromWindow();
    }

    public static BaseActivity getActivity(CShakeView view) {
        return view.activity;
    }

    public static ShakeDetector getShakeDetector(CShakeView view) {
        return view.shakeDetector;
    }

    public static FeedItem getShakeItem(CShakeView view) {
        return view.shakeItem;
    }

    public static FeedItem setShakeItem(CShakeView view, FeedItem item) {
        return view.shakeItem = item;
    }

    public static boolean isShaking(CShakeView view) {
        return view.shaking;
    }

    public static boolean setShaking(CShakeView view, boolean shaking) {
        return view.shaking = shaking;
    }

    public static Handler getHandler(CShakeView view) {
        return view.handler;
    }

    /**
     * Shows the pick; a tap on it goes to the listener.
     */
    public static void showResult(CShakeView view, View.OnClickListener listener) {
        ((TextView) view.findViewById(R.id.shakeTitle)).setText(view.shakeItem.title);
        // Reads the stored pick, so setShakeItem must have been called first.
        view.activity.imageLoader.loadImage(view.activity, view.shakeItem.imageUrl, (ImageView) view.findViewById(R.id.shakeImage), view.activity.defaultImage, 0, 0, null, 0);
        view.resultPanel.setVisibility(VISIBLE);
        view.resultPanel.setOnClickListener(listener);
        // Cleared only after the panel is shown and its click listener set.
        view.shaking = false;
    }
}

/*
 * Shows one line of text that depends on whether the order was paid, and takes over the activity's
 * back-key and done listeners so that both ways out go through listener classes holding this view.
 */
package cn.ralrotra.client3313167.view;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.FinishActionListener;
import unnamed.FinishBackKeyListener;

/**
 * Shown after an order is paid (buyok) or placed to pay on delivery; leaving it gives result 1.
 */
public class WeShopFinishView extends LinearLayout {
    private BaseActivity activity;

    public WeShopFinishView(BaseActivity activity, boolean buyok) {
        super(activity);
        setOrientation(VERTICAL);
        this.activity = activity;
        TextView text = new TextView(activity);
        text.setText(buyok ? R.string.finish_paid : R.string.finish_ordered);
        addView(text);
        // Overwriting these activity fields means listeners set by an earlier screen no longer
        // receive key or done events.
        activity.keyListener = new FinishBackKeyListener(this);
        activity.doneListener = new FinishActionListener(this);
    }

    public static Activity getActivity(WeShopFinishView view) {
        return view.activity;
    }
}

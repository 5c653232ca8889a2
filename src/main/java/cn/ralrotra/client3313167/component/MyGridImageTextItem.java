/*
 * Stacks vertically a square MyGridImageView of the given width, a title TextView and a summary
 * TextView, all three exposed as public fields for callers to fill.
 */
package cn.ralrotra.client3313167.component;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client3313167.BaseActivity;

/**
 * A grid cell with a picture of the given width, a title and, when asked, a summary.
 */
public class MyGridImageTextItem extends LinearLayout {
    public ImageView imageView;
    public TextView titleView;
    public TextView summaryView;

    public MyGridImageTextItem(BaseActivity activity, int width, boolean withSummary) {
        super(activity);
        setOrientation(VERTICAL);
        imageView = new MyGridImageView(activity, true);
        addView(imageView, new LayoutParams(width, width));
        titleView = new TextView(activity);
        addView(titleView);
        summaryView = new TextView(activity);
        // The summary view is always created and only hidden, so callers can set its text without
        // a null check whatever withSummary was.
        summaryView.setVisibility(withSummary ? VISIBLE : GONE);
        addView(summaryView);
    }
}

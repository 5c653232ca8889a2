/*
 * Fills the row with one square ImageView per URL, each a fifth of the screen width, and hands
 * each one to a new ImageLoader with an image URL built for that size.
 */
package cn.ralrotra.client3313167.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.ImageLoader;

/**
 * A row of small pictures loaded from their URLs.
 */
public class LayoutImageView extends LinearLayout {
    public LayoutImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageResource(Context context, ArrayList urls) {
        // Earlier pictures are dropped first, so each call shows only the new list.
        removeAllViews();
        // On a 1080-pixel-wide screen each picture is 216 by 216, so more than five URLs run past
        // the screen width.
        int size = getResources().getDisplayMetrics().widthPixels / 5;
        // Entries must be Strings; any other element makes the cast fail.
        for (Object url : urls) {
            ImageView image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(size, size));
            new ImageLoader(context).loadImage(context, AppUtils.buildImageUrl(context, (String) url, size, size), image, null, size, size, null, 0);
        }
    }
}

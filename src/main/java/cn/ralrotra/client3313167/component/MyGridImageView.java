/*
 * Picks the scale type once, at construction: CENTER_CROP fills a square cell, and FIT_CENTER
 * otherwise keeps the whole picture visible.
 */
package cn.ralrotra.client3313167.component;

import android.widget.ImageView;

import cn.ralrotra.client3313167.BaseActivity;

/**
 * A grid cell picture; square cells crop to fill.
 */
public class MyGridImageView extends ImageView {
    public MyGridImageView(BaseActivity activity, boolean square) {
        super(activity);
        setScaleType(square ? ScaleType.CENTER_CROP : ScaleType.FIT_CENTER);
    }
}

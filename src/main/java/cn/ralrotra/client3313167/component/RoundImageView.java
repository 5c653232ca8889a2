/*
 * Clips an image view to the outline of the round mask drawable set as its background.
 */
package cn.ralrotra.client3313167.component;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

/**
 * An ImageView clipped to a circle.
 */
public class RoundImageView extends ImageView {
    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Replacing the background later changes the clip shape as well.
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        setClipToOutline(true);
        setBackgroundResource(cn.ralrotra.client3313167.R.drawable.round_mask);
    }
}

/*
 * When run, it builds the full URL of the ad image and starts AdvImageLoadTask on the advImage
 * view with the ad's items, passing the activity as both owner and context.
 */
package unnamed;

import android.widget.ImageView;

import cn.ralrotra.client3313167.R;

/**
 * Starts loading the ad image on the UI thread.
 */
final class AdvLoadRunnable implements Runnable {
    private HtmlModeHolder owner;

    AdvLoadRunnable(HtmlModeHolder owner) {
        this.owner = owner;
    }

    public final void run() {
        new AdvImageLoadTask(owner.activity, owner.activity, (ImageView) owner.activity.findViewById(R.id.advImage), owner.activity.advInfo.items)
                .execute(new String[]{AppUtils.buildImageUrl(owner.activity, owner.activity.advInfo.imageUrl, 0, 0)});
    }
}

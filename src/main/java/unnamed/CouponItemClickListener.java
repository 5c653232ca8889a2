package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.ImageViewerActivity;

final class CouponItemClickListener implements View.OnClickListener {
    private CouponListAdapter adapter;

    CouponItemClickListener(CouponListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Each click starts a new ImageTask for the viewer's current image URL.
     */
    public final void onClick(View view) {
        new ImageTask(this.adapter.activity, ImageViewerActivity.getImageUrl(this.adapter.activity)).execute();
    }
}

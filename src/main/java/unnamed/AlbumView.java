/*
 * Builds the album screen. It stores the piclist string array and the base title view on the
 * activity, then adds a full-size Gallery fed by AlbumPageAdapter.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.Gallery;

import cn.ralrotra.client3313167.AlbumActivity;
import cn.ralrotra.client3313167.BaseActivity;

/**
 * The album: the pictures of the piclist extra side by side, the header telling which is shown.
 */
public final class AlbumView extends FrameLayout {
    public AlbumView(AlbumActivity activity, Context context) {
        super(context);
        // The paths must be set before the adapter is attached, since the adapter reads their
        // count.
        AlbumActivity.setImagePaths(activity, activity.getIntent().getStringArrayExtra("piclist"));
        AlbumActivity.setTitleView(activity, ((BaseActivity) activity).titleView);
        Gallery gallery = AlbumActivity.setGallery(activity, new Gallery(context));
        gallery.setAdapter(new AlbumPageAdapter(activity));
        // One listener serves both selection, which updates the header, and taps, which return the
        // result.
        AlbumItemListener listener = new AlbumItemListener(activity);
        gallery.setOnItemSelectedListener(listener);
        gallery.setOnItemClickListener(listener);
        addView(gallery, new LayoutParams(-1, -1));
    }
}

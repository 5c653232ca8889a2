/*
 * Supplies the album's full-screen gallery. Each position maps to one entry of the activity's
 * image paths, which is shown fit-center in an ImageView that fills the gallery cell.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import cn.ralrotra.client3313167.AlbumActivity;

/**
 * One screen-sized picture per album path.
 */
public final class AlbumPageAdapter extends BaseAdapter {
    private AlbumActivity activity;

    public AlbumPageAdapter(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int getCount() {
        return AlbumActivity.getImagePaths(activity).length;
    }

    @Override
    public final Object getItem(int position) {
        return AlbumActivity.getImagePaths(activity)[position];
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast back to ImageView, the only kind of view this method returns.
        ImageView image = convertView == null ? new ImageView(activity) : (ImageView) convertView;
        image.setLayoutParams(new Gallery.LayoutParams(-1, -1));
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The address asks the server for a square that is the screen width on each side, and the
        // loader is given the same size and the activity's default image.
        activity.imageLoader.loadImage(activity, AppUtils.buildImageUrl(activity, (String) getItem(position), activity.screenWidth, activity.screenWidth),
                image, activity.defaultImage, activity.screenWidth, activity.screenWidth, null, 0);
        return image;
    }
}

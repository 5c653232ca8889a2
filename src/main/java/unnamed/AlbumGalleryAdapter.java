/*
 * Feeds the device-picture grid of the album picker from the view's AlbumSelection. Each cell
 * loads the picture at its path and shows itself selected when the checked entry at the same
 * position is true. The paths and checked lists are read by the same index, so they must stay
 * equally long.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client3313167.view.WeShopAlbumView;

/**
 * The device's pictures; a chosen one is shown selected.
 */
public final class AlbumGalleryAdapter extends BaseAdapter {
    private WeShopAlbumView albumView;

    public AlbumGalleryAdapter(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    public final int getCount() {
        return WeShopAlbumView.getSelection(albumView).paths.size();
    }

    public final Object getItem(int position) {
        return WeShopAlbumView.getSelection(albumView).paths.get(position);
    }

    public final long getItemId(int position) {
        return position;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        // A recycled cell is reused; only a fresh one is inflated.
        if (view == null) {
            view = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(2130903213, null);
        }
        ImageView image = (ImageView) view.findViewById(2131361890);
        WeShopAlbumView.getActivity(albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(albumView), (String) getItem(position), image, null, 0, 0, null, 5);
        // This is set on every call, since a recycled cell may still carry the state of another
        // position.
        view.setSelected((Boolean) WeShopAlbumView.getSelection(albumView).checked.get(position));
        return view;
    }
}

/*
 * Decides a grid tap by looking the tapped path up in the view's chosen list. A hit is passed to
 * an AlbumItemClickListener built on the album adapter. A miss is marked and added only while that
 * list has fewer than 10 entries; otherwise the limit view plays the view's limit animation.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3313167.view.WeShopAlbumView;

/**
 * A tap on a device picture chooses it, or, when it is chosen, removes it; past 9 the counter
 * shakes instead.
 */
public final class AlbumGalleryClickListener implements AdapterView.OnItemClickListener {
    private WeShopAlbumView albumView;

    public AlbumGalleryClickListener(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String path = (String) WeShopAlbumView.getSelection(albumView).paths.get(position);
        // A negative result means the path is not in the chosen list.
        int chosen = WeShopAlbumView.indexOf(albumView, path);
        if (chosen >= 0) {
            new AlbumItemClickListener(WeShopAlbumView.getAlbumAdapter(albumView), chosen).onClick(view);
        } else if (WeShopAlbumView.getImageList(albumView).size() < 10) {
            // The checked flag is set before the grid is notified, so the redrawn cell shows as
            // selected.
            WeShopAlbumView.getSelection(albumView).checked.set(position, true);
            WeShopAlbumView.addPicture(albumView, path);
            WeShopAlbumView.getGalleryAdapter(albumView).notifyDataSetChanged();
        } else {
            WeShopAlbumView.getLimitView(albumView).startAnimation(WeShopAlbumView.getLimitAnimation(albumView));
        }
    }
}

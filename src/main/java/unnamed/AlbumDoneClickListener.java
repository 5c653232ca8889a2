/*
 * Ends the album picker: the view's current image list goes into the result intent as a parcelable
 * list under SelectedPics, and the hosting activity is finished.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client3313167.view.WeShopAlbumView;

/**
 * Returns the chosen pictures with result 50000.
 */
public final class AlbumDoneClickListener implements View.OnClickListener {
    private WeShopAlbumView albumView;

    public AlbumDoneClickListener(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    public final void onClick(View view) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("SelectedPics", WeShopAlbumView.getImageList(albumView));
        // The result is set before finish, so the caller receives it.
        WeShopAlbumView.getActivity(albumView).setResult(50000, data);
        WeShopAlbumView.getActivity(albumView).finish();
    }
}

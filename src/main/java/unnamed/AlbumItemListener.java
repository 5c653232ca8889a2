/*
 * Listens to the album gallery. A selection updates the header counter, and a tap returns the
 * tapped picture's address as the result data and then closes the album.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3313167.AlbumActivity;

/**
 * The header shows "i/n" for the picture in the middle; a tap on a picture returns it.
 */
public final class AlbumItemListener implements AdapterView.OnItemSelectedListener, AdapterView.OnItemClickListener {
    private AlbumActivity activity;

    public AlbumItemListener(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Positions start at 0, so the third of five pictures shows 3/5.
        AlbumActivity.getTitleView(activity).setText((position + 1) + "/" + AlbumActivity.getImagePaths(activity).length);
    }

    @Override
    public final void onNothingSelected(AdapterView parent) {
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // The path string is parsed into a Uri and set as the intent's data, with RESULT_OK as the
        // result.
        activity.setResult(Activity.RESULT_OK, new Intent().setData(Uri.parse(AlbumActivity.getImagePaths(activity)[position])));
        activity.finish();
    }
}

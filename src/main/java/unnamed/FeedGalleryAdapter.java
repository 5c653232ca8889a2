/*
 * Draws each feed item through the shared bindRow with its image URL, title and summary; unlike
 * the list adapters, it sets no click handlers on rows.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import cn.ralrotra.client3313167.BaseActivity;

/**
 * The gallery's feed items.
 */
public final class FeedGalleryAdapter extends ItemsAdapter {
    private BaseActivity activity;

    public FeedGalleryAdapter(BaseActivity activity, ArrayList items) {
        super(items);
        this.activity = activity;
    }

    public final View getView(int position, View row, ViewGroup parent) {
        FeedItem item = (FeedItem) items.get(position);
        return bindRow(activity, row, item.imageUrl, item.title, item.summary);
    }
}

/*
 * Binds the feed items held by FeedListView to a horizontal Gallery, sends item clicks and
 * selections to listeners that hold this view, and starts the first load through onReload.
 */
package cn.ralrotra.client3313167.view;

import android.widget.Gallery;

import cn.ralrotra.client3313167.BaseActivity;
import cn.ralrotra.client3313167.R;
import unnamed.ActionItem;
import unnamed.FeedGalleryAdapter;
import unnamed.GalleryItemClickListener;
import unnamed.GallerySelectListener;

/**
 * Feed items side by side; a tap opens one, and reaching the last loads the next page.
 */
public class CListGalleryView extends FeedListView {
    private FeedGalleryAdapter adapter;

    public CListGalleryView(BaseActivity activity, ActionItem item) {
        super(activity, item, R.layout.clist_gallery);
        Gallery gallery = (Gallery) findViewById(R.id.clist_gallery);
        adapter = new FeedGalleryAdapter(activity, items);
        gallery.setAdapter(adapter);
        gallery.setOnItemClickListener(new GalleryItemClickListener(this));
        gallery.setOnItemSelectedListener(new GallerySelectListener(this));
        onReload();
    }

    /**
     * Only tells the adapter to redraw from the items list it was given at construction.
     */
    public void showPage() {
        adapter.notifyDataSetChanged();
    }
}

/*
 * Reads the gallery view's items, page counters and loading flag through static accessors, and
 * starts its shared load task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client3313167.view.CListGalleryView;

/**
 * Loads the next page when the gallery reaches its last item.
 */
public final class GallerySelectListener implements AdapterView.OnItemSelectedListener {
    private CListGalleryView view;

    public GallerySelectListener(CListGalleryView view) {
        this.view = view;
    }

    public final void onItemSelected(AdapterView parent, View item, int position, long id) {
        // All three must hold: the last item, more pages left, and no load running. For example,
        // with 10 items on page 2 of 3, selecting position 9 loads page 3.
        if (position == CListGalleryView.getItems(view).size() - 1 && CListGalleryView.getPage(view) < CListGalleryView.getPageCount(view)
                && !CListGalleryView.isLoading(view)) {
            CListGalleryView.setRefreshing(view, false);
            // The page is advanced before the thread starts.
            CListGalleryView.nextPage(view);
            new Thread(CListGalleryView.getLoadTask(view)).start();
        }
    }

    public final void onNothingSelected(AdapterView parent) {
    }
}

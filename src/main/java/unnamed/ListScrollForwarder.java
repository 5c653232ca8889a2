package unnamed;

import android.widget.AbsListView;

/**
 * Hands a list's scroll position to a ScrollCallback.
 */
public final class ListScrollForwarder implements AbsListView.OnScrollListener {
    private ScrollCallback callback;

    public ListScrollForwarder(ScrollCallback callback) {
        this.callback = callback;
    }

    public final void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        callback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
    }
}

package unnamed;

import android.widget.AbsListView;

/**
 * A list's scroll listener that hands the visible range to a ScrollCallback.
 */
public final class AdapterConfig implements AbsListView.OnScrollListener {
    private ScrollCallback callback;

    public AdapterConfig(ScrollCallback callback) {
        this.callback = callback;
    }

    public final void onScroll(AbsListView view, int first, int visible, int total) {
        callback.onScroll(first, visible, total);
    }

    public final void onScrollStateChanged(AbsListView view, int state) {
    }
}

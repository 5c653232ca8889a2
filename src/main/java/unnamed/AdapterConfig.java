/*
 * Stores the latest scroll state for getScrollState and forwards each onScroll to the callback
 * without the list view.
 */
package unnamed;

import android.widget.AbsListView;

/**
 * A list's scroll listener: it keeps the scroll state and hands every scroll to the view's
 * callback.
 */
public final class AdapterConfig implements AbsListView.OnScrollListener {
    private ScrollCallback callback;
    /**
     * Starts at 0, which equals SCROLL_STATE_IDLE, until the first state change.
     */
    private int scrollState;

    public AdapterConfig(ScrollCallback callback) {
        this.callback = callback;
    }

    public int getScrollState() {
        return scrollState;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
        scrollState = state;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A null callback is allowed, and scrolls are then ignored.
        if (callback != null) {
            callback.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }
}

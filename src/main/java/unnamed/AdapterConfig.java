package unnamed;

import android.widget.AbsListView;

/**
 * Follows the scrolling of the list an adapter fills.
 */
public final class AdapterConfig implements AbsListView.OnScrollListener {
    int scrollState;

    @Override
    public final void onScrollStateChanged(AbsListView view, int state) {
        scrollState = state;
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}

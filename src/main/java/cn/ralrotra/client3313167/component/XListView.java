/*
 * Adds a tappable footer to a list and moves it between numbered states. loadMore shows state 2
 * and asks the listener for a page, and every data change calls stopLoadMore with the negation of
 * lastPage.
 */
package cn.ralrotra.client3313167.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import unnamed.XListFooterView;
import unnamed.XListViewClickListener;

/**
 * A ListView whose footer loads the next page when tapped.
 */
public class XListView extends ListView {
    /**
     * Set this before the adapter reports its data: on that change, true hides the footer and
     * false keeps offering more.
     */
    public boolean lastPage;
    private XListFooterView footer;
    private LoadMoreListener loadMoreListener;

    public interface LoadMoreListener {
        void onLoadMore();
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new XListFooterView(this, context);
        footer.setOnClickListener(new XListViewClickListener(this));
        addFooterView(footer);
        footer.setState(3);
    }

    public void setLoadMoreListener(LoadMoreListener listener) {
        loadMoreListener = listener;
    }

    /**
     * State 2 shows the progress while loading; stopLoadMore shows the hint again, or hides the
     * footer when there is nothing more.
     */
    public void loadMore() {
        // With no listener set, the call is ignored and the footer keeps its state.
        if (loadMoreListener != null) {
            footer.setState(2);
            loadMoreListener.onLoadMore();
        }
    }

    public void stopLoadMore(boolean hasMore) {
        footer.setState(hasMore ? 3 : 0);
    }

    /**
     * A page has come in: the footer offers the next one, or hides after the last.
     */
    @Override
    protected void handleDataChanged() {
        super.handleDataChanged();
        stopLoadMore(!lastPage);
    }
}

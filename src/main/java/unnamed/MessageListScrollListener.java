/*
 * Scroll listener for the message history list. It starts loading the next page on a new thread
 * when the top row is visible, more pages remain and no load is running.
 */
package unnamed;

import android.widget.AbsListView;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

public final class MessageListScrollListener implements AbsListView.OnScrollListener {
    private WeShopMessageHistroyListView view;

    public MessageListScrollListener(WeShopMessageHistroyListView weShopMessageHistroyListView) {
        this.view = weShopMessageHistroyListView;
    }

    /**
     * Scroll state changes are ignored; all the work happens in onScroll.
     */
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Load older messages when scrolled to the top and more pages remain
        if (WeShopMessageHistroyListView.getPage(this.view) < WeShopMessageHistroyListView.getPageCount(this.view) && !WeShopMessageHistroyListView.isLoading(this.view) && firstVisibleItem == 0) {
            // The page counter is raised before the loader thread starts. Because onScroll fires
            // many times while scrolling, the isLoading check above is what stands between this
            // and several loader threads at once.
            WeShopMessageHistroyListView.increasePage(this.view);
            new Thread(WeShopMessageHistroyListView.getLoader(this.view)).start();
        }
    }
}

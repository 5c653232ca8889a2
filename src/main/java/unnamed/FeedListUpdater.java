/*
 * Runs on the view's handler after FeedListLoader. It clears the loading flag, then hands an error
 * to RetryQuitListener, or a failed status to StatusChoiceListener, or adds the items and shows
 * the page.
 */
package unnamed;

import cn.ralrotra.client3313167.view.FeedListView;

/**
 * Shows a loaded page, or the failed status or the error with a retry.
 */
final class FeedListUpdater implements Runnable {
    private FeedListView view;
    private ListResult result;
    private Exception error;

    FeedListUpdater(FeedListView view, ListResult result, Exception error) {
        this.view = view;
        this.result = result;
        this.error = error;
    }

    public final void run() {
        FeedListView.setLoading(view, false);
        // error is checked first because result is null whenever an error was passed.
        if (error != null) {
            RetryQuitListener.show(FeedListView.getActivity(view), error, view);
        } else if (!result.status.success) {
            StatusChoiceListener.show(FeedListView.getActivity(view), result.status, view);
        } else {
            // A refresh replaces the shown items; otherwise the new page is appended after those
            // already shown.
            if (FeedListView.isRefreshing(view)) {
                FeedListView.getItems(view).clear();
            }
            FeedListView.getItems(view).addAll(result.feedItems);
            FeedListView.setPageCount(view, result.pageCount);
            view.showPage();
        }
    }
}

/*
 * Requests the view's current page with its stored request, then posts a FeedListUpdater to the
 * view's handler carrying either the result or the exception, so the view is changed only on the
 * handler's thread.
 */
package unnamed;

import cn.ralrotra.client3313167.view.FeedListView;

/**
 * Fetches the view's current page off the UI thread and hands the outcome to the UI thread.
 */
public final class FeedListLoader implements Runnable {
    private FeedListView view;

    public FeedListLoader(FeedListView view) {
        this.view = view;
    }

    public final void run() {
        // The loading flag is set here and cleared only by FeedListUpdater, which is posted on
        // both the success and the failure path.
        FeedListView.setLoading(view, true);
        try {
            ListResult result = AppUtils.request(FeedListView.getActivity(view), FeedListView.getRequest(view), "", FeedListView.getPage(view), 0, FeedListView.getRequest(view).actionParam);
            FeedListView.getHandler(view).post(new FeedListUpdater(view, result, null));
        } catch (Exception e) {
            FeedListView.getHandler(view).post(new FeedListUpdater(view, null, e));
        }
    }
}

/*
 * Drives paging of the coupon list from two triggers. Both paths set the activity's current page
 * first and only then post a runnable to the activity's handler, so the runnable always reads the
 * page number already updated.
 */
package unnamed;

import cn.ralrotra.client3313167.MyCouponActivity;
import cn.ralrotra.client3313167.component.XListView;

/**
 * The menu's refresh loads page 1 again; the list's footer loads the next page.
 */
public final class CouponListListener implements ActionCallback, XListView.LoadMoreListener {
    private MyCouponActivity activity;

    public CouponListListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    public final void onAction() {
        MyCouponActivity.setCurrentPage(activity, 1);
        MyCouponActivity.getHandler(activity).post(new CouponRefreshRunnable(activity));
    }

    public final void onLoadMore() {
        // On the last page the footer is stopped and the counter is left alone, so nothing is
        // fetched.
        if (MyCouponActivity.getListView(activity).lastPage) {
            MyCouponActivity.getListView(activity).stopLoadMore(false);
            return;
        }
        // Otherwise the counter moves on by one, so page 3 becomes 4 before the load-more runnable
        // runs.
        MyCouponActivity.setCurrentPage(activity, MyCouponActivity.getCurrentPage(activity) + 1);
        MyCouponActivity.getHandler(activity).post(new CouponLoadMoreRunnable(activity));
    }
}

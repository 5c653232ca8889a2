/*
 * Background job that fetches the first page of friend dynamics and copies its paging into the
 * view. It then flags whether the list is at its end and hands the page to a
 * FriendDynamicApplyTask through the view's handler.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopFriendDynamicView;

/**
 * Reloads page 1 of friend dynamics, 20 items per page, off the UI thread.
 */
public final class FriendDynamicReloadTask implements Runnable {
    /**
     * Kept final because this task is passed to FriendDynamicApplyTask together with the page.
     */
    final WeShopFriendDynamicView view;

    public FriendDynamicReloadTask(WeShopFriendDynamicView weShopFriendDynamicView) {
        this.view = weShopFriendDynamicView;
    }

    public final void run() {
        try {
            // Requests page 1 with size 20; an exception from the call or from reading its fields
            // is caught below and only printed.
            FeedPage page = AppUtils.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), 1, 20);
            if (page.status.success) {
                WeShopFriendDynamicView.setPageIndex(this.view, page.paging.currentPage);
                // The count is stored before the check below reads it back. For example,
                // currentPage 1 with pageCount 1 sets lastPage true, and pageCount 3 leaves it
                // false.
                WeShopFriendDynamicView.setPageCount(this.view, page.paging.pageCount);
                // The list is marked as at its end when the returned page index equals the page
                // count.
                if (WeShopFriendDynamicView.getPageIndex(this.view) == WeShopFriendDynamicView.getPageCount(this.view)) {
                    WeShopFriendDynamicView.getListView(this.view).lastPage = true;
                } else {
                    WeShopFriendDynamicView.getListView(this.view).lastPage = false;
                }
                // The result is applied after 2000 ms. On failure or an exception nothing is
                // posted, so onLoadFinished is not called.
                WeShopFriendDynamicView.getHandler(this.view).postDelayed(new FriendDynamicApplyTask(this, page), 2000);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

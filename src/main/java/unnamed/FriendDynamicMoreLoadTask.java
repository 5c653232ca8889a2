/*
 * Fetches the friend dynamic page at the view's current page index and stores the paging it
 * reports. It then removes type-4 items that have no content and hands the page to
 * FriendDynamicAppendTask through the view's handler after 2000 ms. On a failed status nothing is
 * posted; exceptions are only printed.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopFriendDynamicView;

public final class FriendDynamicMoreLoadTask implements Runnable {
    final WeShopFriendDynamicView view;

    public FriendDynamicMoreLoadTask(WeShopFriendDynamicView weShopFriendDynamicView) {
        this.view = weShopFriendDynamicView;
    }

    public final void run() {
        try {
            int i = 0;
            // Asks for 20 items at the page index currently stored in the view.
            FeedPage page = AppUtils.getFriendDynamics(WeShopFriendDynamicView.getActivity(this.view), WeShopFriendDynamicView.getPageIndex(this.view), 20);
            if (page.status.success) {
                WeShopFriendDynamicView.setPageIndex(this.view, page.paging.currentPage);
                WeShopFriendDynamicView.setPageCount(this.view, page.paging.pageCount);
                // The list is flagged as on its last page when the reported current page equals
                // the page count, for example page 3 of 3.
                if (WeShopFriendDynamicView.getPageIndex(this.view) == WeShopFriendDynamicView.getPageCount(this.view)) {
                    WeShopFriendDynamicView.getListView(this.view).lastPage = true;
                } else {
                    WeShopFriendDynamicView.getListView(this.view).lastPage = false;
                }
                // Drop items of type 4 that have no content
                while (i < page.items.size()) {
                    if (((FeedItem2) page.items.get(i)).type == 4 && ((FeedItem2) page.items.get(i)).detail.content == null) {
                        page.items.remove(i);
                        // After a removal the next item has moved into index i, so stepping back
                        // one lets the following increment check that same index again.
                        i--;
                    }
                    i++;
                }
                // The page is applied 2000 ms later through the view's handler, not directly from
                // here.
                WeShopFriendDynamicView.getHandler(this.view).postDelayed(new FriendDynamicAppendTask(this, page), 2000);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}

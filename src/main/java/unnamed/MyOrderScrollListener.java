/*
 * Loads the next page of orders when the order list is scrolled to its last row.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopMyOrderView;

public final class MyOrderScrollListener implements ScrollCallback {

  private WeShopMyOrderView orderView;

  public MyOrderScrollListener(WeShopMyOrderView orderView) {
    this.orderView = orderView;
  }

  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // Uses the same end-of-list test as the contacts list, plus the first visible position must
    // differ from the one stored last, so repeated callbacks at one position trigger at most once.
    // The position is stored even when no further page is loaded.
    if (visibleItemCount < totalItemCount
        && firstVisibleItem + visibleItemCount == totalItemCount
        && firstVisibleItem != WeShopMyOrderView.getLastFirstVisible(orderView)) {
      WeShopMyOrderView.setLastFirstVisible(orderView, firstVisibleItem);

      if (WeShopMyOrderView.getPage(orderView) < WeShopMyOrderView.getPageCount(orderView)
          && !WeShopMyOrderView.isLoading(orderView)) {
        WeShopMyOrderView.increasePage(orderView);
        // 显示loading状态
        WeShopMyOrderView.getFooterView(orderView).setVisibility(View.VISIBLE);
        new Thread(WeShopMyOrderView.getLoader(orderView)).start();
      }
    }
  }
}

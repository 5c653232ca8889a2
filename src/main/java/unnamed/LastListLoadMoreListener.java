/*
 * Starts loading the next page of recent contacts when the list is scrolled to its end.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopMessageLastListView;

// 触发浏览最近联系人的滚动加载
public final class LastListLoadMoreListener implements ScrollCallback {

  private WeShopMessageLastListView listView;

  public LastListLoadMoreListener(WeShopMessageLastListView listView) {
    this.listView = listView;
  }

  @Override
  public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    // All four must hold: the list overflows the screen, its last row is visible (e.g. first 3
    // plus 7 visible of 10), more pages remain, and no load is running. The page is then raised
    // before the loader thread starts.
    if (visibleItemCount < totalItemCount
        && firstVisibleItem + visibleItemCount == totalItemCount
        && WeShopMessageLastListView.getPage(listView) < WeShopMessageLastListView.getPageCount(listView)
        && !WeShopMessageLastListView.isLoading(listView)) {
      WeShopMessageLastListView.increasePage(listView);
      // 显示loading状态
      WeShopMessageLastListView.getFooterView(listView).setVisibility(View.VISIBLE);
      new Thread(WeShopMessageLastListView.getLoader(listView)).start();
    }
  }
}

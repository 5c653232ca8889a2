/*
 * Fetches one page of up to twenty recent contacts and stores the result on the view. The current
 * page number is passed as the start argument. A failed status posts LastListFailRunnable to the
 * view's handler, and success calls refreshNext.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopMessageLastListView;

// 负责“最近联系人”页用来与服务器通信从而读取最近联系人
public final class LastListLoader implements Runnable {

  final WeShopMessageLastListView listView;

  public LastListLoader(WeShopMessageLastListView listView) {
    this.listView = listView;
  }

  @Override
  public final void run() {
    WeShopMessageLastListView.setLoading(listView, true);
    try {
      // 每页读取20条
      int row = 20;
      int start = WeShopMessageLastListView.getPage(listView);
      WeShopMessageLastListView.setLastResult(listView,
          AppUtils.getLastMessages(WeShopMessageLastListView.getActivity(listView), row, start));
      if (!WeShopMessageLastListView.getLastResult(listView).status.success) {
        WeShopMessageLastListView.getHandler(listView).post(new LastListFailRunnable(this));
      } else {
        WeShopMessageLastListView.refreshNext(listView);
      }
    } catch (Exception e) {
      // A thrown exception clears the loading flag here and shows its message through
      // LastListErrorRunnable.
      e.printStackTrace();
      WeShopMessageLastListView.setLoading(listView, false);
      WeShopMessageLastListView.getHandler(listView).post(new LastListErrorRunnable(this, e));
    }
  }
}

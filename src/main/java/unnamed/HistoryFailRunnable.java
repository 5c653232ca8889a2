/*
 * Reads the status message from the list view's last stored history result, which must already be
 * set, and passes it with the view's activity to showError.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

// 显示服务器返回的错误信息
final class HistoryFailRunnable implements Runnable {
  private HistoryLoader loader;

  HistoryFailRunnable(HistoryLoader loader) {
    this.loader = loader;
  }

  /**
   * Runs on the handler's thread and shows the status message of the last history result.
   */
  @Override
  public final void run() {
    WeShopMessageHistroyListView.showError(loader.listView,
        WeShopMessageHistroyListView.getActivity(loader.listView),
        WeShopMessageHistroyListView.getHistoryResult(loader.listView).status.message);
  }
}

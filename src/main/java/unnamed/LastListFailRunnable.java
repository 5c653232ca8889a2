/*
 * Holds the loader only to reach its list view. The message comes from the view's stored last
 * result, so that result must be set before this runs.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopMessageLastListView;

// 显示服务器返回的错误信息
final class LastListFailRunnable implements Runnable {

  private LastListLoader loader;

  LastListFailRunnable(LastListLoader loader) {
    this.loader = loader;
  }

  /**
   * Runs on the handler's thread and shows the status message of the last result.
   */
  @Override
  public final void run() {
    // 出错显示
    WeShopMessageLastListView.showError(loader.listView,
        WeShopMessageLastListView.getActivity(loader.listView),
        WeShopMessageLastListView.getLastResult(loader.listView).status.message);
  }
}

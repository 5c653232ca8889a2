/*
 * Shows a failed contacts load: LastListLoader posts this to the view's handler with the caught
 * exception, and run passes that message and the view's activity to showError.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopMessageLastListView;

// 显示异常信息
final class LastListErrorRunnable implements Runnable {

  private LastListLoader loader;

  private Exception exception;

  LastListErrorRunnable(LastListLoader loader, Exception exception) {
    this.loader = loader;
    this.exception = exception;
  }

  @Override
  public final void run() {
    // 出错显示
    WeShopMessageLastListView.showError(loader.listView,
        WeShopMessageLastListView.getActivity(loader.listView), exception.getMessage());
  }
}

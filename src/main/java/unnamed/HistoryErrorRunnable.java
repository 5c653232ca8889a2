/*
 * Shows a failed history load: HistoryLoader posts this to the view's handler with the caught
 * exception, and run passes that exception's message and the view's activity to showError.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

// 显示异常信息
final class HistoryErrorRunnable implements Runnable {
  private HistoryLoader loader;

  private Exception exception;

  HistoryErrorRunnable(HistoryLoader loader, Exception exception) {
    this.loader = loader;
    this.exception = exception;
  }

  @Override
  public final void run() {
    WeShopMessageHistroyListView.showError(loader.listView,
        WeShopMessageHistroyListView.getActivity(loader.listView), exception.getMessage());
  }
}

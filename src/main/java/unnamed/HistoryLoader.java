/*
 * Fetches one page of chat history and stores the result on the list view. It reads the chat's
 * userKey and the current page, and asks AppUtils for up to ten messages. It then posts
 * HistoryFailRunnable to the view's handler when the response status reports failure, or calls
 * refreshNext on success.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

// 负责会话页用来与服务器通信从而读取历史记录
public final class HistoryLoader implements Runnable {

  final WeShopMessageHistroyListView listView;

  public HistoryLoader(WeShopMessageHistroyListView listView) {
    this.listView = listView;
  }

  @Override
  public final void run() {
    // Set before the network call. While it is set, the adapter keeps a load-more row it is given.
    WeShopMessageHistroyListView.setLoading(listView, true);
    try {
      // 每页读取10条
      WeShopMessageHistroyListView.setHistoryResult(listView,
          AppUtils.getMessageHistory(WeShopMessageHistroyListView.getActivity(listView),
              WeShopMessageHistroyListView.getChatInfo(listView).userKey, 10,
              WeShopMessageHistroyListView.getPage(listView)));

      if (!WeShopMessageHistroyListView.getHistoryResult(listView).status.success) {
        WeShopMessageHistroyListView.getHandler(listView).post(new HistoryFailRunnable(this));
      } else {
        WeShopMessageHistroyListView.refreshNext(listView);
      }
    } catch (Exception e) {
      // A thrown exception clears the loading flag here, since the refresh step that normally
      // clears it does not run. The exception's message is then shown through
      // HistoryErrorRunnable.
      WeShopMessageHistroyListView.setLoading(listView, false);
      WeShopMessageHistroyListView.getHandler(listView).post(new HistoryErrorRunnable(this, e));
    }
  }
}

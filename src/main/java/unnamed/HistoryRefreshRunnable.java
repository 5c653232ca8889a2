/*
 * Merges a fetched page of chat history into the shown message list. Fetched messages are
 * prepended, with their time emptied when close to the previous one. A load-more placeholder goes
 * back on top while pages remain, and the adapter is created for page 1 or refreshed for later
 * pages.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

import java.text.ParseException;

// 将读取到的历史记录更新到列表
public final class HistoryRefreshRunnable implements Runnable {

  private WeShopMessageHistroyListView listView;

  public HistoryRefreshRunnable(WeShopMessageHistroyListView listView) {
    this.listView = listView;
  }

  @Override
  public final void run() {
    // 去掉顶部的加载更多占位项
    if (WeShopMessageHistroyListView.getMessages(listView).size() > 0
        && ((ChatMessage) WeShopMessageHistroyListView.getMessages(listView).get(0)).id == 0L) {
      // Dropped first, so that new messages go above the real ones and only one placeholder
      // remains.
      WeShopMessageHistroyListView.getMessages(listView).remove(0);
    }

    if (WeShopMessageHistroyListView.getHistoryResult(listView).messages.size() > 0) {
      if (WeShopMessageHistroyListView.getPage(listView) == 1) {
        // 首页时记录第一条消息的时间
        WeShopMessageHistroyListView.setLastTime(listView,
            ((ChatMessage) WeShopMessageHistroyListView.getHistoryResult(listView).messages.get(0)).time);
        WeShopMessageHistroyListView.setLastMessageTime(listView,
            ((ChatMessage) WeShopMessageHistroyListView.getHistoryResult(listView).messages.get(0)).time);
      }

      // 与上一条记录间隔不足20分钟的消息不显示时间
      for (int i = 0; i < WeShopMessageHistroyListView.getHistoryResult(listView).messages.size(); i++) {
        ChatMessage message =
            (ChatMessage) WeShopMessageHistroyListView.getHistoryResult(listView).messages.get(i);
        try {
          // Minutes from this message's time back to the previous one, e.g. previous 10:40 and
          // message 10:25 give 15, under 20, so this message's time is emptied. lastTime then
          // moves to 10:25 either way.
          long interval =
              (WeShopMessageHistroyListView.getDateFormat(listView)
                  .parse(WeShopMessageHistroyListView.getLastTime(listView)).getTime()
                  - WeShopMessageHistroyListView.getDateFormat(listView).parse(message.time).getTime())
                  / 1000L / 60L;
          WeShopMessageHistroyListView.setLastTime(listView, message.time);
          if (interval < 20L) {
            message.time = "";
          }
        } catch (ParseException e) {
          // An unparsable time leaves both the message time and lastTime unchanged, and the
          // message is still added.
          e.printStackTrace();
        }

        // Each message is inserted at index 0, so the result order is reversed in the list and the
        // result's first message ends up lowest.
        WeShopMessageHistroyListView.getMessages(listView).add(0,
            WeShopMessageHistroyListView.getHistoryResult(listView).messages.get(i));
      }

      // 还有更多页时在顶部加入加载更多占位项
      if (WeShopMessageHistroyListView.getHistoryResult(listView).paging.pageCount
          > WeShopMessageHistroyListView.getPage(listView)) {
        WeShopMessageHistroyListView.getMessages(listView).add(0, new ChatMessage());
      }

      if (WeShopMessageHistroyListView.getPage(listView) > 1) {
        // Later pages reuse the adapter on the list and point it at the message list. Selecting
        // the row at the count of new messages, e.g. row 10 for ten, keeps the earlier rows near
        // view instead of jumping to the top.
        listView.historyAdapter =
            (HistoryAdapter) WeShopMessageHistroyListView.getListView(listView).getAdapter();
        listView.historyAdapter.items = WeShopMessageHistroyListView.getMessages(listView);
        listView.historyAdapter.notifyDataSetChanged();

        // 滚动到上次访问的位置
        WeShopMessageHistroyListView.getListView(listView)
            .setSelection(WeShopMessageHistroyListView.getHistoryResult(listView).messages.size());
      } else {
        listView.historyAdapter =
            new HistoryAdapter(listView, WeShopMessageHistroyListView.getActivity(listView),
                WeShopMessageHistroyListView.getMessages(listView));
        WeShopMessageHistroyListView.getListView(listView).setAdapter(listView.historyAdapter);

        // 滚动到最底边
        WeShopMessageHistroyListView.getListView(listView)
            .setSelection(listView.historyAdapter.getCount());
      }
    }

    // Runs even when the page was empty, so loading ends and the page and record counts update in
    // every case.
    WeShopMessageHistroyListView.setLoading(listView, false);
    // 更新分页信息
    WeShopMessageHistroyListView.setPageCount(listView,
        WeShopMessageHistroyListView.getHistoryResult(listView).paging.pageCount);
    WeShopMessageHistroyListView.setRecordCount(listView,
        WeShopMessageHistroyListView.getHistoryResult(listView).paging.totalCount);
  }
}

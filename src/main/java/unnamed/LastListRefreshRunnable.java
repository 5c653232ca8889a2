/*
 * Adds a fetched page of recent contacts to the view's contact list. Page 1 creates a
 * LastListAdapter over that list and sets it on the list view; later pages only notify the
 * existing adapter. An empty page changes nothing beyond hiding the footer.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopMessageLastListView;

import java.util.List;

// 最近联系人
public final class LastListRefreshRunnable implements Runnable {

  private WeShopMessageLastListView listView;

  public LastListRefreshRunnable(WeShopMessageLastListView listView) {
    this.listView = listView;
  }

  /**
   * Hides the footer and appends the new contacts to the existing list.
   */
  @Override
  public final void run() {
    // loading隐藏
    WeShopMessageLastListView.getFooterView(listView).setVisibility(View.GONE);

    if (WeShopMessageLastListView.getLastResult(listView).contacts.size() > 0) {
      // 插入到adapter实现的列表中去
      for (LastContact contact : (List<LastContact>) WeShopMessageLastListView.getLastResult(listView).contacts) {
        WeShopMessageLastListView.getContacts(listView).add(contact);
      }

      // Contacts were added to the same list the adapter was built on, so for later pages a notify
      // is enough.
      if (WeShopMessageLastListView.getPage(listView) > 1) {
        // 通知adapater也要更新
        WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
      } else {
        // 首页时初始化adapter
        WeShopMessageLastListView.setListAdapter(listView,
            new LastListAdapter(listView, WeShopMessageLastListView.getActivity(listView),
                WeShopMessageLastListView.getAdapterConfig(listView),
                WeShopMessageLastListView.getContacts(listView)));
        WeShopMessageLastListView.getListView(listView)
            .setAdapter(WeShopMessageLastListView.getAdapter(listView));
      }
    }
  }
}

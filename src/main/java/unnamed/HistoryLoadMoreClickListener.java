/*
 * Footer click handler of the history adapter. The indicator is looked up inside the clicked view,
 * so that view must contain it, and the loader runs on its own thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

final class HistoryLoadMoreClickListener implements View.OnClickListener {
  private HistoryAdapter adapter;

  HistoryLoadMoreClickListener(HistoryAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public final void onClick(View v) {
    // Shows the loading indicator, then advances the page before the loader reads it.
    v.findViewById(2131361858).setVisibility(View.VISIBLE);
    // 读取下一页
    WeShopMessageHistroyListView.increasePage(adapter.listView);
    new Thread(WeShopMessageHistroyListView.getLoader(adapter.listView)).start();
  }
}

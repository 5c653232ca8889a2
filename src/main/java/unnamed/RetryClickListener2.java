package unnamed;

import android.view.View;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

final class RetryClickListener2 implements View.OnClickListener {
  private HistoryAdapter adapter;

  RetryClickListener2(HistoryAdapter adapter) {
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

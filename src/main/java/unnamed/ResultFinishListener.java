/*
 * When done, sets result code 60235 on the history view's activity, the code
 * LastListActivityResultListener answers by reloading recent contacts.
 */
package unnamed;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

public final class ResultFinishListener implements DoneListener {

  private WeShopMessageHistroyListView listView;

  public ResultFinishListener(WeShopMessageHistroyListView listView) {
    this.listView = listView;
  }

  @Override
  public final void onDone() {
    WeShopMessageHistroyListView.getActivity(listView).setResult(60235);
  }
}

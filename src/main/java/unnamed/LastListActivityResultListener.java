/*
 * Reloads the recent contacts from page 1 when an activity returns result code 60235, the code
 * ResultFinishListener sets. The list is cleared and the adapter notified first, then
 * LastListLoader runs on a new thread.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client3313167.view.WeShopMessageLastListView;

public final class LastListActivityResultListener implements ActivityResultCallback {

  private WeShopMessageLastListView listView;

  public LastListActivityResultListener(WeShopMessageLastListView listView) {
    this.listView = listView;
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == 60235) {
      WeShopMessageLastListView.getContacts(listView).clear();
      WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
      WeShopMessageLastListView.setPage(listView, 1);
      new Thread(WeShopMessageLastListView.getLoader(listView)).start();
    }
  }
}

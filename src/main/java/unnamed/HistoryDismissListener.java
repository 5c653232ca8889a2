/*
 * Dialog button handler for the history list view whose only effect is to dismiss the dialog the
 * button belongs to.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.WeShopMessageHistroyListView;

public final class HistoryDismissListener implements DialogInterface.OnClickListener {

  public HistoryDismissListener(WeShopMessageHistroyListView listView) {}

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}

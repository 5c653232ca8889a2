/*
 * Dialog button handler for the recent contacts view whose only effect is to dismiss the dialog
 * the button belongs to.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.WeShopMessageLastListView;

public final class LastListDismissListener implements DialogInterface.OnClickListener {

  public LastListDismissListener(WeShopMessageLastListView listView) {}

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}

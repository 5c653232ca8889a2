/*
 * A dialog button listener that only dismisses the dialog, whichever button was pressed. The view
 * passed in is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.WeShopAroundView;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public DialogDismissListener(WeShopAroundView weShopAroundView) {
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}

/*
 * Closes the dialog whose button was clicked. The constructor argument is accepted but never kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.WeShopLogisticView;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public DismissClickListener(WeShopLogisticView weShopLogisticView) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

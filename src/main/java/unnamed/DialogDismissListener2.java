package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

/**
 * Dialog button handler that only dismisses the dialog; the view argument is ignored.
 */
public final class DialogDismissListener2 implements DialogInterface.OnClickListener {
    public DialogDismissListener2(WeShopCommentListView view) {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * The button index is not checked, so the same listener can serve a positive, negative or neutral
 * button alike.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.WeShopCommentListView;

/**
 * Dialog button handler that only dismisses the dialog; the view argument is ignored.
 */
public final class CommentListDialogDismissListener implements DialogInterface.OnClickListener {
    public CommentListDialogDismissListener(WeShopCommentListView view) {

    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

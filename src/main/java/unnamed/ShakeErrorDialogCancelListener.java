/*
 * Finishes the shake view's activity for whichever button it is attached to, reaching the view
 * through the ShakeErrorDialogTask that created it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.CShakeView;

/**
 * Ends the shake screen after its result could not be loaded.
 */
final class ShakeErrorDialogCancelListener implements DialogInterface.OnClickListener {
    private ShakeErrorDialogTask owner;

    ShakeErrorDialogCancelListener(ShakeErrorDialogTask owner) {
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        CShakeView.getActivity(owner.shakeView).finish();
    }
}

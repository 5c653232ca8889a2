/*
 * Click handler for a coupon dialog button: it dismisses the dialog first and then reloads the
 * coupon screen so the list shows the new state.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.ralrotra.client3313167.MyCouponActivity;

public final class CouponDialogDismissListener implements View.OnClickListener {
    private MyCouponActivity activity;
    private Dialog dialog;

    public CouponDialogDismissListener(MyCouponActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.dismiss();
        MyCouponActivity.reload(this.activity);
    }
}

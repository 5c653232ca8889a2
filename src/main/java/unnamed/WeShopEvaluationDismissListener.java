/*
 * Dialog button handler that only dismisses the dialog; the view passed to the constructor is not
 * kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client3313167.view.WeShopEvaluationView;

public final class WeShopEvaluationDismissListener implements DialogInterface.OnClickListener {
    public WeShopEvaluationDismissListener(WeShopEvaluationView view)
    {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
